package unnamed;

/** Picks the live connections of the request's receiver. */
final class ReceiverFilter implements EntityPredicate {
  private FileUploadRequest request;

  ReceiverFilter(FileUploadRequest request) {this.request = request;}

  @Override
  public final boolean matches(Entity entity) {
    return entity instanceof EmployeeEntity && ((EmployeeEntity) entity).employeeID == this.request.receiverID;
  }
}
