package o;

final class HashMixer {
    // Scrambles the object's hash code with two multiply steps and a rotation
    static int smearedHash(Object obj) {
        // A null object maps to 0, because every step keeps zero.
        return (int) (Integer.rotateLeft((int) ((obj == null ? 0 : obj.hashCode()) * -862048943L), 15) * 461845907L);
    }
}
