package zenbedor.bjkyzh.combo.bean;

import java.util.List;

import top.defaults.view.Division;

/**
 * A division of assets/area.json (lvl 1 a province, 2 a city) in the tree the region picker shows.
 */
public class DivisionModel implements Division {
    public int id;
    public String name;
    public int lvl;
    public int parentId;
    public DivisionModel parent;
    public List<DivisionModel> children;

    @Override
    public String getText() {
        return name;
    }

    @Override
    public Division getParent() {
        return parent;
    }

    @Override
    public List<? extends Division> getChildren() {
        return children;
    }
}
