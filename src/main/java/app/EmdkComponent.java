package app;

/** An open Zebra EMDK session (ZebraEmdkHolder). */
public interface EmdkComponent {
}
