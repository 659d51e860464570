package unnamed;

/** Made by ContractFactory; no line of the code says what it answers, and no route reaches it. */
final class ContractLine extends Handler {
    @Override
    public Object execute(Request request) {
        throw new UnsupportedOperationException("ContractLine");
    }
}
