package top.defaults.view;

import java.util.List;

/**
 * Stand-in for PickerView's Division (duanhong169), which no registry serves: one node of a tree of
 * administrative divisions (province, city, ...).
 */
public interface Division {
    String getText();

    /** null for a top-level division */
    Division getParent();

    /** the divisions under this one; empty (or null) for the last level */
    List<? extends Division> getChildren();
}
