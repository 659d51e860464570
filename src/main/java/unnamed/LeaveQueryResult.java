/*
 * Holds a record count and an item list that starts empty.
 */
package unnamed;

import java.util.ArrayList;

public final class LeaveQueryResult {

   public int count;
   public ArrayList items;

   public LeaveQueryResult() {
      items = new ArrayList();
   }
}
