package o;

/**
 * Adapts a BeanPropertyFilter to the OutputPropertyFilter interface.
 */
public final class ContractResultLauncher implements OutputPropertyFilter {
    private BeanPropertyFilter contract;

    public ContractResultLauncher(BeanPropertyFilter resultContract) {
        this.contract = resultContract;
    }

    @Override
    public final void writeWithDelegate(Object obj, Output outputGenerator, WriteContext outputContext, PropertyWriter resultDelegate) {
        // The delegate passed in must also be a ResultMessageEncoder, or this cast throws
        // ClassCastException.
        this.contract.writeWithHandler(obj, outputGenerator, outputContext, resultDelegate);
    }
}
