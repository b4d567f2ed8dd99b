package zenbedor.bjkyzh.combo.bean;

import java.util.List;

import top.defaults.view.c_2;

/**
 * A division of assets/area.json (lvl 1 a province, 2 a city) in the tree the region picker shows.
 */
public class DivisionModel implements c_2 {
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
    public c_2 getParent() {
        return parent;
    }

    @Override
    public List<? extends c_2> getChildren() {
        return children;
    }
}
