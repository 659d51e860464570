package unnamed;

/** The entity of a logged-in employee's live connection; broadcasts pick it by employee id. */
public final class EmployeeEntity extends Actor {
  public int employeeID;

  EmployeeEntity(int employeeID) {this.employeeID = employeeID;}

  @Override
  public void register() {
  }

  /** The connection only receives; a packet from the client is not handled. */
  @Override
  public boolean handlePacket(ByteReader reader) {
    return false;
  }

  @Override
  public void start() {
  }
}
