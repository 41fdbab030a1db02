package o;

/**
 * Adapts a ResultContract to the ResultLauncher interface.
 */
public final class ContractResultLauncher implements ResultLauncher {
    private ResultContract contract;

    public ContractResultLauncher(ResultContract resultContract) {
        this.contract = resultContract;
    }

    @Override
    public final void writeWithDelegate(Object obj, Output outputGenerator, WriteContext outputContext, PropertyWriter resultDelegate) {
        // The delegate passed in must also be a ResultHandler, or this cast throws
        // ClassCastException.
        this.contract.writeWithHandler(obj, outputGenerator, outputContext, (PropertyWriter) resultDelegate);
    }
}
