package unnamed;

/** What the apps show an employee after login: pop-ups, announcements and documents. */
public final class AppResources {
    public String[] modals = {};
    public String[] announcements = {};
    public String[] documents = {};
}
