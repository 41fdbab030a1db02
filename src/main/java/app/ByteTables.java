/*
 * Holds public static byte arrays named as commands, responses and status words, plus one boolean
 * flag; every field is public and non-final, so any caller can reassign or overwrite them.
 */
package app;

public final class ByteTables {
    public static byte[] minusOnes = {-1, -1, -1, -1};
    public static byte[] selectApplicationCommand = {0, -92, 4, 0, 7, -46, 118, 0, 0, -123, 1, 1, 0};
    public static byte[] selectFileE103Command = {0, -92, 0, 12, 2, -31, 3};
    public static byte[] readBinary15Command = {0, -80, 0, 0, 15};
    /**
     * Starts as false and is not changed by any code in this class.
     */
    public static boolean flag = false;
    public static byte[] capabilityContainerResponse = {0, 17, 32, -1, -1, -1, -1, 4, 6, -31, 4, -1, -2, 0, -1, -112, 0};
    public static byte[] selectFileE104Command = {0, -92, 0, 12, 2, -31, 4};
    /**
     * These two bytes equal the first two bytes of readBinary15Command and readBinary2Command.
     */
    public static byte[] readBinaryPrefix = {0, -80};
    public static byte[] readBinary2Command = {0, -80, 0, 0, 2};
    public static byte[] statusOk = {-112, 0};
    public static byte[] statusFileNotFound = {106, -126};
    public static byte[] fileIdE104 = {-31, 4};
}
