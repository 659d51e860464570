/*
 * Checks a username and password against accountDb. It answers invalid when either is blank,
 * success when authenticate accepts the pair, and error otherwise. initDefaults fills the pair
 * from one of five fixed demo accounts, picked at random.
 */
package unnamed;

import java.util.Random;

public class DemoAccountLogin extends EmployeeCommand {

    public String username;
    public String password;

    @Override
    public final Object execute(final Session employee, final Request request) {
        if (this.isBlank(this.username) || this.isBlank(this.password)) {
            return invalidResult;
        }
        if (this.accountDb.authenticate(this.username, this.password)) {
            return successResult;
        }
        return errorResult;
    }

    @Override
    public final void initDefaults(final Request request) {
        // nextInt can be negative, and Java's % keeps the sign, so the remainder runs from -4 to
        // 4. Zero and every negative remainder fall to default, so the fifth account comes up
        // about five times in nine. For example, -7 % 5 is -2, which goes to default.
        switch (new Random().nextInt() % 5) {
            case 1: {
                this.username = "demo_user_1";
                this.password = "PASSWORD_PLACEHOLDER_1";
                break;
            }
            case 2: {
                this.username = "demo_user_2";
                this.password = "PASSWORD_PLACEHOLDER_2";
                break;
            }
            case 3: {
                this.username = "demo_user_3";
                this.password = "PASSWORD_PLACEHOLDER_3";
                break;
            }
            case 4: {
                this.username = "demo_user_4";
                this.password = "PASSWORD_PLACEHOLDER_4";
                break;
            }
            default: {
                this.username = "demo_user_5";
                this.password = "PASSWORD_PLACEHOLDER_5";
                break;
            }
        }
    }
}
