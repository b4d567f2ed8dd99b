package zenbedor.bjkyzh.combo.bean;

import java.util.List;

import top.defaults.view.c_2;

/**
 * 行政区划 (one entry of assets/area.json; AreaLoader links parents and children).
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
    public List<DivisionModel> getChildren() {
        return children;
    }
}
