/*
 * Registers every user endpoint twice on the router: by URL path with a factory that builds its
 * handler, and by numeric command code with the handler class under the User group. Code 80000 is
 * account creation, 80011 to 80015 are the login methods, and 80021 to 80025 are profile edits.
 */
package unnamed;

public final class UserRoutes {

	/**
	 * Each of the eleven handlers reachable by path also gets a code, so a handler added with only
	 * one of the two calls is reachable only that way.
	 */
	public static void registerRoutes(HandlerRegistry router) {

	    router.addHandler("api/user/create", new UserCreateFactory());
        router.addHandler("api/user/login-system-account", new LoginSystemAccountFactory());
        router.addHandler("api/user/login-google", new LoginGoogleFactory());
        router.addHandler("api/user/login-facebook", new LoginFacebookFactory());
        router.addHandler("api/user/login-device", new LoginDeviceFactory());
        router.addHandler("api/user/login-apple", new LoginAppleFactory());

        router.addHandler("api/user/info/set-avatar", new SetAvatarFactory());
        router.addHandler("api/user/info/set-email", new SetEmailFactory());
        router.addHandler("api/user/info/set-nickname", new SetNicknameFactory());
        router.addHandler("api/user/info/set-phone", new SetPhoneFactory());
        router.addHandler("api/user/info/change-password", new ChangePasswordFactory());

		router.addCommand(80000, "User", UserCreateHandler.class);
        router.addCommand(80011, "User", LoginSystemAccountHandler.class);
        router.addCommand(80012, "User", LoginGoogleHandler.class);
        router.addCommand(80013, "User", LoginFacebookHandler.class);
        router.addCommand(80014, "User", LoginDeviceHandler.class);
        router.addCommand(80015, "User", LoginAppleHandler.class);

        // Code order differs from path order here: change-password is 80023, set-phone 80024 and
        // set-nickname 80025.
        router.addCommand(80021, "User", SetAvatarHandler.class);
        router.addCommand(80022, "User", SetEmailHandler.class);
        router.addCommand(80023, "User", ChangePasswordHandler.class);
        router.addCommand(80024, "User", SetPhoneHandler.class);
        router.addCommand(80025, "User", SetNicknameHandler.class);

	}
}
