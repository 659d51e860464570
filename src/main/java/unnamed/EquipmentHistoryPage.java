package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A part of an equipment's history: the number of rows and the rows asked for. */
public class EquipmentHistoryPage {
    public long countHistory;
    public List<EquipmentHistory> listHistory = new ArrayList<>();
}
