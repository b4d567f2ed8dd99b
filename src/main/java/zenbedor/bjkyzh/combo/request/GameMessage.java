/*
 * A serializable message that pairs an int code, such as TYPE_FIRST or TYPE_SECOND, with any
 * payload object.
 */
package zenbedor.bjkyzh.combo.request;

import java.io.Serializable;

public class GameMessage implements Serializable {

    public static final int TYPE_FIRST = 1001;
    public static final int TYPE_SECOND = 1002;

    public int what;
    public Object obj;

    public GameMessage(int what,Object object){
        this.what = what;
        this.obj = object;
    }
}
