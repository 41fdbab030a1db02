package o;

/** The eight primitive types, each with its one-letter JVM descriptor. */
public enum PrimitiveKind {
    BOOLEAN("Z"), CHAR("C"), BYTE("B"), SHORT("S"), INT("I"), FLOAT("F"), LONG("J"), DOUBLE("D");

    public final String desc;

    PrimitiveKind(String desc) {
        this.desc = desc;
    }
}
