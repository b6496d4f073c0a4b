// Part of the stand-in for the app's backend server (see StubServer): the endpoints and the per-user state.
package stubserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** The endpoints of the stub backend and the per-user state it keeps in memory while it runs. */
final class Backend {
    static final int LOGGED_OUT = 1040104;

    static final class User {
        int agencyId; String username, pwd, phone, email, qq, randUserId, deviceId;
        final Map<String, Progress> progress = new LinkedHashMap<>();
        final Map<Integer, String> zjErr = new LinkedHashMap<>(), sjErr = new LinkedHashMap<>();
        final Set<Integer> zjFav = new LinkedHashSet<>(), sjFav = new LinkedHashSet<>();
        final Set<Integer> qaFav = new LinkedHashSet<>();
        final List<Submission> submissions = new ArrayList<>();
    }

    static final class Progress { Seed.Owner owner; boolean section; String lastQuestId, fromFrontEnd, progressTime, endTime, stuName; }

    static final class Submission {
        int id; Seed.Owner paper; double score, clientScore; int useTime;
        String fromFrontEnd, mistakes, stuName, start, end, endTime, source;
    }

    final Seed seed = new Seed();
    final List<Seed.Topic> topics = new ArrayList<>(seed.file.topics);
    final Map<String, User> usersByName = new HashMap<>();
    final Map<String, User> users = new HashMap<>();
    final List<Map<String, String>> errorReports = new ArrayList<>(), advice = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private int nextAgencyId = 10001, nextSubmission = 1;
    private User active;

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> resp(int code, String msg, Object data) {
        return m("code", code, "msg", msg, "data", data);
    }

    static Map<String, Object> plain(List<?> all, List<?> page) {
        return m("code", 0, "msg", "", "success", true, "total", all.size(), "data", page);
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    static int num(String s, int def) {
        try {
            return new BigDecimal(s.trim()).intValue();
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** Answers one API call; null when the path is not an endpoint. */
    @SuppressWarnings("fallthrough")
    synchronized Object handle(String path, Map<String, String> p, String uploadName, byte[] upload) {
        User u = users.get(p.containsKey("stuId") ? "s" + p.get("stuId") : "r" + p.get("randUserId"));
        if (u != null) active = u;
        int pageNo = Math.max(1, num(p.getOrDefault("page", "1"), 1)), size = Math.max(1, num(p.getOrDefault("pagesize", "20"), 20));
        switch (path) {
            case "/api/m/login": {
                User l = usersByName.get(p.getOrDefault("username", ""));
                if (l == null || !l.pwd.equals(p.get("pwd"))) return m("code", -1, "success", false, "msg", "用户名或密码错误");
                l.deviceId = p.get("deviceId");
                active = l;
                return m("code", 0, "success", true, "msg", "登录成功",
                        "data", m("agencyId", String.valueOf(l.agencyId), "randUserId", l.randUserId, "realName", l.username));
            }
            case "/mobile/register": {
                String name = p.getOrDefault("username", ""), pwd = p.getOrDefault("pwd", "");
                if (name.isEmpty() || pwd.isEmpty()) return resp(202, "用户名和密码不能为空", null);
                if (usersByName.containsKey(name)) return resp(202, "用户名已存在", null);
                User n = new User();
                n.agencyId = nextAgencyId++; n.username = name; n.pwd = pwd;
                n.phone = p.get("phone"); n.email = p.get("email"); n.qq = p.get("qq");
                n.randUserId = UUID.randomUUID().toString().replace("-", "");
                usersByName.put(name, n);
                users.put("s" + n.agencyId, n);
                users.put("r" + n.randUserId, n);
                return resp(0, "注册成功", null);
            }
            case "/mobile/checkup": {
                String offered = System.getProperty("stubserver.version", "27");
                boolean newer = num(offered, 0) > num(p.getOrDefault("oldVersion", "0"), 0);
                return m("code", 0, "s", 1, "version", offered, "url", "{base}/static/app/app-release.apk",
                        "content", newer ? "版本 " + offered + "：修复已知问题，提升稳定性。" : "已是最新版本", "apkSize", "0.1M",
                        "msg", newer ? "发现新版本" : "已是最新版本");
            }
            case "/member/newGetExam":
            case "/api/m/queryexamcategory": {
                List<Map<String, Object>> out = new ArrayList<>();
                Seed.Category c = seed.categories.get(p.getOrDefault("examId", ""));
                for (int i = 0; c != null && i < c.subjects.size(); i++) {
                    out.add(m("examId", c.subjects.get(i).examId, "examName", c.subjects.get(i).examName));
                }
                return path.startsWith("/member") ? out : resp(0, "", out);
            }
            case "/member/getNewGrade":
                return seed.grades(num(p.getOrDefault("examId", ""), 0));
            case "/api/m/bannerResult": {
                List<Map<String, Object>> out = new ArrayList<>();
                Seed.Category c = seed.categories.get(p.getOrDefault("examId", ""));
                for (int i = 0; c != null && i < seed.file.banners.size(); i++) {
                    Seed.BannerTemplate b = seed.file.banners.get(i);
                    out.add(m("imgUrl", "{base}/static/img/" + b.img, "webUrl", "{base}/pages/banner" + (i + 1) + "-" + c.examId + ".html",
                            "webTitle", b.title.replace("{category}", c.name)));
                }
                return plain(out, out);
            }
            case "/api/m/softsea": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Seed.News n : seed.newsByCategory.getOrDefault(p.getOrDefault("examId", ""), Collections.emptyList())) {
                    out.add(m("newId", n.id, "newTitle", n.title));
                }
                return resp(0, "", page(out, pageNo, size));
            }
            case "/api/m/findIdbyNew": {
                Seed.News n = seed.news.get(p.getOrDefault("newId", ""));
                if (n == null) return resp(602, "资讯不存在", null);
                return resp(0, "", m("newId", n.id, "newTitle", n.title, "addTime", n.addTime, "newContent", n.body));
            }
            case "/api/m/homeQuestions":
                return resp(0, "", page(topicRows(null, t -> t.answer != null), pageNo, size));
            case "/api/m/hotQuestion": {
                int subject = num(p.getOrDefault("examId", ""), 0);
                return resp(0, "", page(topicRows(null, t -> t.subject == subject), pageNo, size));
            }
            case "/api/m/searchQuestion": {
                String q = p.getOrDefault("content", "");
                Seed.Category c = seed.categories.get(p.getOrDefault("examId", ""));
                return resp(0, "", page(topicRows(null, t -> (t.title.contains(q) || t.content.contains(q))
                        && (c == null || c.subjects.contains(seed.subjects.get(t.subject)))), pageNo, size));
            }
            case "/api/m/aqDetails": {
                Seed.Topic t = topic(p.get("topicId"));
                if (t == null) return resp(602, "问题不存在", null);
                String body = t.image == null ? t.content : t.content + "<p><img src=\"" + t.image + "\"></p>";
                // No user is sent here: flag is for the last user seen (0 = favourited, 1 = not; DetailPresenter sends type 2 on 0).
                int flag = active != null && active.qaFav.contains(t.id) ? 0 : 1;
                List<Map<String, Object>> one = new ArrayList<>();
                one.add(m("id", String.valueOf(t.id), "questionTitle", t.title, "questionContent", body,
                        "content", t.answer == null ? "" : t.answer, "createTime", t.createTime, "flag", flag));
                return resp(0, "", one);
            }
            case "/api/m/practiceExamPaper":
            case "/api/m/examination":
                if (u == null) return m("code", LOGGED_OUT, "msg", "登录已失效，请重新登录", "success", false, "total", 0, "data", new ArrayList<>());
                // fall through
            case "/api/m/pastExamPaper":
            case "/api/m/AndroidDaily": {
                int kind = path.endsWith("pastExamPaper") ? 1 : path.endsWith("AndroidDaily") ? 2 : path.endsWith("examination") ? 3 : 4;
                int subject = kind == 4 ? 0 : num(p.getOrDefault(kind == 2 ? "eaxmId" : "examPid", ""), -1);
                List<Map<String, Object>> rows = new ArrayList<>();
                long t = System.currentTimeMillis();
                for (Seed.Owner o : seed.papers(subject, kind)) rows.add(Seed.paperRow(o, t));
                return plain(rows, page(rows, pageNo, size));
            }
            case "/api/m/moduleExam": {
                List<Map<String, Object>> rows = seed.chapterNodes(num(p.getOrDefault("examPid", ""), 0));
                return plain(rows, rows);
            }
            default:
                break;
        }
        if (path.equals("/api/m/topicAdd") || path.equals("/api/m/aqTopicsList") || path.equals("/api/m/courses")
                || path.equals("/mobile/addAdvice")) {
            User r = users.get("r" + p.get("randUserId"));
            if (r == null) return resp(LOGGED_OUT, "登录已失效，请重新登录", null);
            return userCall(path, p, r, pageNo, size, uploadName, upload);
        }
        if (path.equals("/api/m/addQuestionError")) {
            errorReports.add(new LinkedHashMap<>(p));
            return resp(0, "提交成功，感谢您的纠错", null);
        }
        if (!STU_CALLS.contains(path)) return null;
        User s = users.get("s" + p.get("stuId"));
        if (s == null) return resp(LOGGED_OUT, "登录已失效，请重新登录", null);
        return userCall(path, p, s, pageNo, size, null, null);
    }

    static final Set<String> STU_CALLS = new LinkedHashSet<>(Arrays.asList("/api/m/selectfindParameter", "/api/m/favQuestionList",
            "/api/m/favOrunfavQuestion", "/api/m/judgeProgress", "/api/m/appExamQuestionPaper", "/api/m/saveProgress",
            "/api/m/submitThePaper", "/api/m/paperTopicCollection", "/api/m/zjJudgeProgress", "/api/m/appPaperExam",
            "/api/m/zjSaveProgress", "/api/m/topicCollection", "/api/m/ptMistakes", "/api/m/mistakes", "/api/m/collectPaper",
            "/api/m/collectPapersj", "/api/m/appExamContent", "/api/m/appPaperExamContent", "/api/m/deleteMistakes",
            "/api/m/progressList", "/api/m/operationRecord"));

    private Object userCall(String path, Map<String, String> p, User u, int pageNo, int size, String uploadName, byte[] upload) {
        int paperId = num(p.getOrDefault("paperId", ""), 0), sectionId = num(p.getOrDefault("sectionId", ""), 0);
        int subject = num(p.getOrDefault("examPid", ""), 0), type = num(p.getOrDefault("type", ""), 0);
        switch (path) {
            case "/mobile/addAdvice": {
                Map<String, String> a = new LinkedHashMap<>(p);
                a.put("time", now("yyyy-MM-dd HH:mm:ss"));
                advice.add(a);
                return resp(0, "提交成功", null);
            }
            case "/api/m/courses":
                return resp(0, "", seed.courses);
            case "/api/m/aqTopicsList":
                return resp(0, "", page(topicRows(null, t -> u.randUserId.equals(t.author)), pageNo, size));
            case "/api/m/topicAdd": {
                String title = p.getOrDefault("title", ""), content = p.getOrDefault("content", "");
                if (title.isEmpty() || content.isEmpty()) return resp(202, "标题和内容不能为空", null);
                Seed.Topic t = new Seed.Topic();
                t.id = topics.size() + 1;
                t.grade = num(p.getOrDefault("lessonId", ""), 0);
                t.subject = t.grade / 10;
                t.type = num(p.getOrDefault("type", ""), 1);
                t.title = title; t.content = content; t.author = u.randUserId;
                t.createTime = now("yyyy-MM-dd HH:mm");
                if (upload != null && upload.length > 0) {
                    String ext = uploadName != null && uploadName.lastIndexOf('.') > 0 ? uploadName.substring(uploadName.lastIndexOf('.')) : ".jpg";
                    String name = "topic" + t.id + ext.toLowerCase();
                    uploads.put(name, upload);
                    t.image = "{base}/uploads/" + name;
                }
                topics.add(t);
                return resp(0, "提问成功", null);
            }
            case "/api/m/selectfindParameter":
                return resp(0, "", page(topicRows(null, t -> (t.answer != null) == (type == 0)), pageNo, size));
            case "/api/m/favQuestionList": {
                List<Integer> ids = new ArrayList<>(u.qaFav);
                Collections.reverse(ids);
                return resp(0, "", page(topicRows(ids, t -> true), pageNo, size));
            }
            case "/api/m/favOrunfavQuestion": {
                Seed.Topic t = topic(p.get("id"));
                if (t == null) return resp(602, "问题不存在", null);
                if (type == 1) u.qaFav.add(t.id); else u.qaFav.remove(t.id);
                return resp(0, type == 1 ? "收藏成功" : "已取消收藏", null);
            }
            case "/api/m/judgeProgress":
                return resp(0, "", u.progress.containsKey("p" + paperId) ? 1 : 0);
            case "/api/m/zjJudgeProgress":
                return resp(0, "", u.progress.containsKey("s" + sectionId) ? 1 : 0);
            case "/api/m/appExamQuestionPaper":
            case "/api/m/appPaperExam": {
                boolean section = path.endsWith("appPaperExam");
                Seed.Owner o = section ? seed.sections.get(sectionId) : seed.papers.get(paperId);
                if (o == null) return resp(602, section ? "章节不存在" : "试卷不存在", null);
                int shape = num(p.getOrDefault("shape", "0"), 0);
                String from = "", at = "", left = "";
                Progress pr = u.progress.get((section ? "s" : "p") + o.id);
                if (shape == 2 && pr != null) {
                    from = pr.fromFrontEnd; at = pr.lastQuestId; left = section ? "" : pr.progressTime;
                } else if (shape == 1) {
                    for (Submission s : u.submissions) if (s.paper == o) from = s.fromFrontEnd;
                }
                List<Map<String, Object>> list = new ArrayList<>();
                for (Seed.Q q : o.questions) list.add(Seed.item(q, (section ? u.zjFav : u.sjFav).contains(q.id), null));
                return resp(0, "", m("paperId", o.id, "paperName", o.name, "examPid", o.subject.examId, "time", o.time,
                        "fromFrontEnd", from, "saveProgressId", at, "progressTime", left, "list", list));
            }
            case "/api/m/saveProgress":
            case "/api/m/zjSaveProgress": {
                boolean section = path.endsWith("zjSaveProgress");
                Seed.Owner o = section ? seed.sections.get(sectionId) : seed.papers.get(paperId);
                if (o == null) return resp(602, section ? "章节不存在" : "试卷不存在", null);
                Progress pr = new Progress();
                pr.owner = o; pr.section = section;
                String at = p.getOrDefault("saveProgressId", "");
                pr.lastQuestId = at.substring(at.indexOf('-') + 1).replaceAll("\\D", "");
                pr.fromFrontEnd = p.getOrDefault("fromFrontEnd", "");
                pr.progressTime = p.getOrDefault("progressTime", "").replaceAll("[^0-9.]", "");
                pr.endTime = p.getOrDefault("endTime", now("yyyy-MM-dd HH:mm"));
                pr.stuName = p.get("stuName");
                u.progress.remove((section ? "s" : "p") + o.id);
                u.progress.put((section ? "s" : "p") + o.id, pr);
                return resp(0, "保存成功", null);
            }
            case "/api/m/submitThePaper": {
                Seed.Owner o = seed.papers.get(paperId);
                if (o == null) return resp(602, "试卷不存在", null);
                Submission s = new Submission();
                s.id = nextSubmission++; s.paper = o;
                try {
                    s.clientScore = Double.parseDouble(p.getOrDefault("rcdScore", "0"));
                } catch (NumberFormatException ignored) {
                }
                s.fromFrontEnd = p.getOrDefault("fromFrontEnd", "");
                s.mistakes = p.getOrDefault("mistakes", "");
                s.stuName = p.get("stuName");
                s.source = p.getOrDefault("subMitSource", "");
                s.endTime = p.getOrDefault("endTime", now("yyyy-MM-dd HH:mm"));
                s.end = now("yyyy-MM-dd'T'HH:mm:ss");
                s.start = p.getOrDefault("date", now("yyyy-MM-dd HH:mm:ss")).replace(' ', 'T');
                try {
                    long start = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(s.start).getTime();
                    s.useTime = (int) Math.max(0, (System.currentTimeMillis() - start) / 60000);
                } catch (Exception ignored) {
                }
                // Score rule: a question of this paper earns its points when it is answered (listed in fromFrontEnd, the
                // app's [{questId, as}]) and not listed in "mistakes"; the client's rcdScore is kept beside it.
                Set<Integer> wrong = new LinkedHashSet<>();
                for (String e : s.mistakes.split("&")) {
                    String[] f = e.split("-", 3);
                    Seed.Q q = seed.questions.get(num(f[0], 0));
                    if (q == null || q.owner != o.id || !wrong.add(q.id)) continue;
                    String ans = f.length > 2 && !"null".equals(f[2]) ? f[2] : "";
                    u.sjErr.put(q.id, ans);
                }
                java.util.regex.Matcher answered = java.util.regex.Pattern.compile("\"questId\":(\\d+)").matcher(s.fromFrontEnd);
                while (answered.find()) {
                    Seed.Q q = seed.questions.get(num(answered.group(1), 0));
                    if (q != null && q.owner == o.id && !wrong.contains(q.id)) s.score += q.points;
                }
                u.submissions.add(s);
                u.progress.remove("p" + o.id);
                return resp(0, "交卷成功", m("rcdScore", s.score, "paperScore", (double) o.score, "clientScore", s.clientScore));
            }
            case "/api/m/topicCollection":
            case "/api/m/paperTopicCollection": {
                Set<Integer> favs = path.endsWith("paperTopicCollection") ? u.sjFav : u.zjFav;
                for (String id : p.getOrDefault("ids", "").split(",")) {
                    Seed.Q q = seed.questions.get(num(id, 0));
                    if (q == null) continue;
                    if (type == 1) favs.add(q.id); else favs.remove(q.id);
                }
                return resp(0, type == 1 ? "收藏成功" : "已取消收藏", null);
            }
            case "/api/m/ptMistakes":
            case "/api/m/deleteMistakes": {
                boolean chapter = path.endsWith("ptMistakes");
                for (String e : p.getOrDefault("ids", "").split("&")) {
                    String[] f = e.split("-", 3);
                    Seed.Q q = seed.questions.get(num(f[0], 0));
                    if (q == null) continue;
                    if (chapter && type == 1) u.zjErr.put(q.id, f.length > 2 && !"null".equals(f[2]) ? f[2] : "");
                    else (chapter ? u.zjErr : u.sjErr).remove(q.id);
                }
                return resp(0, chapter && type == 1 ? "已加入错题本" : "删除成功", null);
            }
            case "/api/m/mistakes":
            case "/api/m/collectPaper":
            case "/api/m/collectPapersj":
            case "/api/m/appExamContent":
            case "/api/m/appPaperExamContent": {
                boolean content = path.endsWith("Content");
                boolean paper = path.endsWith("sj") || path.startsWith("/api/m/appPaper")
                        || (path.endsWith("mistakes") && num(p.getOrDefault("paperType", ""), 1) == 2);
                boolean mistakes = path.endsWith("mistakes") || (content && num(p.getOrDefault("paperType", ""), 1) == 1);
                Map<Integer, String> err = paper ? u.sjErr : u.zjErr;
                Set<Integer> fav = paper ? u.sjFav : u.zjFav;
                List<Integer> ids = new ArrayList<>(mistakes ? err.keySet() : fav);
                Collections.reverse(ids);
                List<Map<String, Object>> rows = new ArrayList<>();
                for (int id : ids) {
                    Seed.Q q = seed.questions.get(id);
                    if (q.subject.examId != subject) continue;
                    String ans = mistakes ? err.get(id) : "";
                    rows.add(content ? Seed.item(q, fav.contains(id), ans) : colRow(q, paper, fav.contains(id), ans));
                }
                return resp(0, "", content ? rows : page(rows, pageNo, size));
            }
            case "/api/m/progressList": {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Progress pr : u.progress.values()) {
                    rows.add(0, m("paperId", pr.owner.id, "paperName", pr.owner.name, "endTime", pr.endTime, "type", pr.section ? 10 : pr.owner.kind));
                }
                return resp(0, "", page(rows, pageNo, size));
            }
            case "/api/m/operationRecord": {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Submission s : u.submissions) {
                    rows.add(0, m("id", s.id, "stuId", u.agencyId, "paperId", s.paper.id, "paperName", s.paper.name,
                            "examId", s.paper.subject.examId, "rcdScore", s.score, "paperScore", (double) s.paper.score,
                            "rcdStartTime", s.start, "rcdEndTime", s.end, "endTime", s.endTime, "useTime", s.useTime,
                            "subMitSource", s.source, "fromFrontEnd", s.fromFrontEnd, "stuUserName", s.stuName, "type", s.paper.kind));
                }
                return resp(0, "", page(rows, pageNo, size));
            }
            default:
                return null;
        }
    }

    /** A ZjColBean (chapter) or SjColBean (paper) row. */
    private static Map<String, Object> colRow(Seed.Q q, boolean paper, boolean favourite, String userAnswer) {
        Map<String, Object> m = m("id", q.id, "questId", q.id, "questType", q.type, "content", q.stem, "questContent", q.stem,
                "questAnalysis", q.analysis, "answerOptions", q.options, "flag", favourite ? 1 : 0);
        if (paper) {
            m.putAll(m("questPaperId", q.owner, "askedQuestions", q.points, "standardScore", q.points, "questAnswer", q.answer,
                    "userAnswer", userAnswer, "type", String.valueOf(q.type)));
        } else {
            m.putAll(m("major", q.subject.examId, "section", q.owner, "answer", q.answer,
                    "category", Integer.parseInt(q.subject.category.examId)));
        }
        return m;
    }

    private Seed.Topic topic(String id) {
        int n = num(id == null ? "" : id, 0);
        return n >= 1 && n <= topics.size() ? topics.get(n - 1) : null;
    }

    /** SolveResParam rows, newest first (or in the order of ids), of the topics that pass the filter. */
    private List<Map<String, Object>> topicRows(List<Integer> ids, java.util.function.Predicate<Seed.Topic> filter) {
        List<Map<String, Object>> rows = new ArrayList<>();
        if (ids == null) {
            ids = new ArrayList<>();
            for (int i = topics.size(); i >= 1; i--) ids.add(i);
        }
        for (int id : ids) {
            Seed.Topic t = topics.get(id - 1);
            if (filter.test(t)) rows.add(m("id", String.valueOf(t.id), "title", t.title, "createTime", t.createTime));
        }
        return rows;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (page - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
