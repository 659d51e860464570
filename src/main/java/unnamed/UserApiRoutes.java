/*
 * Registers eight user-account paths on the given registry. Each path is bound by
 * HandlerFactory.of to the constructor of its own request class.
 */
package unnamed;

/** The user-account requests that UserRoutes doesn't name; all take a token-user. */
public final class UserApiRoutes {
    public static void registerRoutes(HandlerRegistry registry) {
        // Each route is a path paired with a constructor reference, so adding a route takes one
        // more line of this form.
        registry.addHandler("api/user/info/set-agent", HandlerFactory.of(AgentRequest::new));
        registry.addHandler("api/user/info/set-invitation", HandlerFactory.of(InvitationRequest::new));
        registry.addHandler("api/user/info/set-inviter", HandlerFactory.of(InviterRequest::new));
        registry.addHandler("api/user/info/set-status", HandlerFactory.of(UserStatusRequest::new));
        registry.addHandler("api/user/info/check-password", HandlerFactory.of(CheckPasswordRequest::new));
        registry.addHandler("api/user/info/change-account-password", HandlerFactory.of(ChangePasswordRequest::new));
        registry.addHandler("api/user/extend-token", HandlerFactory.of(ExtendTokenRequest::new));
        // Token extension and the login log sit directly under api/user, not under api/user/info.
        registry.addHandler("api/user/login-log", HandlerFactory.of(LoginLogRequest::new));
    }
}
