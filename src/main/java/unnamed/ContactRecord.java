package unnamed;

/** A message of the contact form, as listed to the staff. */
public class ContactRecord {
    public long rowIndex;
    public long time;
    public String name;
    public String email;
    public String phone;
    public String title;
}
