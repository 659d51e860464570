/*
 * Predicate matching only EmployeeEntity instances whose employeeID equals the given id;
 * FileUploadRequest uses it to reach the sender.
 */
package unnamed;

final class SenderFilter implements EntityPredicate {
  private int employeeID;

  SenderFilter(int employeeID) {this.employeeID = employeeID;}

  @Override
  public final boolean matches(Entity entity) {
    if (entity instanceof EmployeeEntity && ((EmployeeEntity) entity).employeeID == this.employeeID) return true;
    else return false;
  }
}
