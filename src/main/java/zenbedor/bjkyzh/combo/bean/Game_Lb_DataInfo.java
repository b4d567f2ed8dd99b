package zenbedor.bjkyzh.combo.bean;

/**
 * A gift's detail: the gift, with how many codes remain, its validity, conditions and how to use it.
 */
public class Game_Lb_DataInfo extends Lb {
    private String sum;
    private String time;
    private String tj;
    private String ff;

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTj() {
        return tj;
    }

    public void setTj(String tj) {
        this.tj = tj;
    }

    public String getFf() {
        return ff;
    }

    public void setFf(String ff) {
        this.ff = ff;
    }
}
