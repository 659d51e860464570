package unnamed;

import java.util.ArrayList;

/** A chat group: its admin, its members, whether members may change its name and icon, and its messages' ids. */
public final class Group {
  public int groupID;
  public int admin;
  public int[] members = {};
  public boolean perNameIcon;
  public ArrayList<Integer> messages = new ArrayList<>();

  public boolean isMember(int employeeID) {
    for (int member : this.members) if (member == employeeID) return true;
    return false;
  }

  public void addMessage(ChatMessage msg) {
    this.messages.add(msg.messageID);
    GroupStore.getInstance().save(this);
  }
}
