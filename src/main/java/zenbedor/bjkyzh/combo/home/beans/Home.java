/*
 * Wraps an int code, which is 0 if never set, with a DataBean holding four groups of game data.
 * h5list and list each pair a GameBean list with two counters, lunbo is a list of LunboBean, and
 * tuijian is a plain GameBean list. Reading deep values means checking each level for null:
 * getData().getList().getGame() throws NullPointerException if data or list was never set.
 */
package zenbedor.bjkyzh.combo.home.beans;

import java.util.List;

public class Home {
    private DataBean data;
    private int code;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static class DataBean {
        private H5ListBean h5list;
        private ListBean list;
        private List<LunboBean> lunbo;
        private List<GameBean> tuijian;

        public H5ListBean getH5list() {
            return h5list;
        }

        public ListBean getList() {
            return list;
        }

        public List<LunboBean> getLunbo() {
            return lunbo;
        }

        public List<GameBean> getTuijian() {
            return tuijian;
        }

        public void setH5list(H5ListBean h5list) {
            this.h5list = h5list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public void setLunbo(List<LunboBean> lunbo) {
            this.lunbo = lunbo;
        }

        public void setTuijian(List<GameBean> tuijian) {
            this.tuijian = tuijian;
        }
    }
}
