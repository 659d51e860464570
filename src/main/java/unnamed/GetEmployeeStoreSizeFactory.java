package unnamed;

/**
 * Handler factory that returns a new GetEmployeeStoreSize on each create call.
 */
final class GetEmployeeStoreSizeFactory extends HandlerFactory {
   @Override
   public final Handler create() {
      return new GetEmployeeStoreSize();
   }
}
