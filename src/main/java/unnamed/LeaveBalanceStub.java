package unnamed;

/** The leaves of a year by their ids: the job of LeaveStatusQuery, under a second name. */
public final class LeaveBalanceStub extends LeaveStatusQuery {
}
