package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's information calls: the company's contact details (from stubs/data/info.json) and
 * the feedback users send, kept for the run.
 */
public final class Info {
    private static final List<Map<String, String>> feedback = new ArrayList<>();

    private Info() {
    }

    static void register() {
        Backend.call("azindex", "contact", request -> Backend.ok("", Backend.seed("info.json")));
        Backend.call("azlogin", "feedback", request -> {
            String contents = request.get("contents").trim();
            Map<String, Object> answer = contents.isEmpty() ? Backend.fail("请输入反馈内容") : Backend.ok("提交成功", null);
            if (!contents.isEmpty()) {
                Map<String, String> item = new LinkedHashMap<>();
                item.put("uid", request.get("uid"));
                item.put("way", request.get("way"));
                item.put("contents", contents);
                feedback.add(item);
            }
            // The app shows "success".
            answer.put("success", answer.get("message"));
            return answer;
        });
    }

    /** The feedback received so far, oldest first: uid, way (contact), contents. */
    public static List<Map<String, String>> feedback() {
        synchronized (Backend.class) {
            return new ArrayList<>(feedback);
        }
    }
}
