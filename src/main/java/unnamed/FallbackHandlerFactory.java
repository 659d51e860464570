package unnamed;

final class FallbackHandlerFactory extends HandlerFactory {
   @Override
   public final Handler create() {
      return new GetEmployeeStoreSize();
   }
}
