// Part of the stand-in for the app's backend server (see StubServer): the seed data, read from seed.json.
package stubserver;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Read-only content of the stub backend: seed.json plus the repetitive parts built from it (ids below). */
final class Seed {
    // Ids: subject s (from seed.json); grade s*10+k; chapter node s*100+c*10; section s*100+c*10+k;
    // paper s*100+50+kind*10+n (kind 1 past, 2 daily, 3 mock, 4 timed); question owner*10+n (owner = section or paper).
    static final class Category { String examId, name; List<Subject> subjects; }
    static final class Subject { int examId; String examName; transient Category category; }
    static final class Chapter { String name; List<String> sections; }
    static final class QTemplate { int type, points; String stem, analysis, answer; List<String> options; }
    static final class PaperKind { int kind, time; List<String> names; List<Integer> startMinutes; }
    static final class NewsTemplate { String title, addTime, body; }
    static final class BannerTemplate { String img, title; }
    static final class CourseNode { String name; List<CourseNode> children; }
    static final class Topic { int id, subject, grade, type; String title, content, answer, createTime, author, image; }

    static final class File {
        List<Category> categories; List<String> classes; List<Chapter> chapters; List<QTemplate> questions;
        List<PaperKind> papers; List<NewsTemplate> news; List<BannerTemplate> banners; List<Topic> topics; Topic subjectTopic;
        List<CourseNode> courses;
    }

    static final class Q {
        int id, type, points, owner; Subject subject; String stem, analysis, answer; List<String> options;
    }

    static final class Owner { int id, kind, time, startMinutes, score; String name; Subject subject; final List<Q> questions = new ArrayList<>(); }

    static final class News { String id, title, addTime, body; }

    final File file;
    final Map<String, Category> categories = new LinkedHashMap<>();
    final Map<Integer, Subject> subjects = new LinkedHashMap<>();
    final Map<Integer, Owner> sections = new LinkedHashMap<>();
    final Map<Integer, Owner> papers = new LinkedHashMap<>();
    final Map<Integer, Q> questions = new LinkedHashMap<>();
    final Map<String, News> news = new LinkedHashMap<>();
    final Map<String, List<News>> newsByCategory = new LinkedHashMap<>();
    final List<Map<String, Object>> courses = new ArrayList<>();

    Seed() {
        try (Reader r = new InputStreamReader(Seed.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            file = new Gson().fromJson(r, File.class);
        } catch (Exception e) {
            throw new IllegalStateException("stubserver/seed.json not on the class path", e);
        }
        int newsId = 300;
        List<Topic> subjectTopics = new ArrayList<>();
        for (Category c : file.categories) {
            categories.put(c.examId, c);
            for (Subject s : c.subjects) {
                s.category = c;
                subjects.put(s.examId, s);
                for (int ci = 0; ci < file.chapters.size(); ci++) {
                    List<String> names = file.chapters.get(ci).sections;
                    for (int k = 0; k < names.size(); k++) {
                        Owner o = owner(s.examId * 100 + (ci + 1) * 10 + k + 1, 0, 0, names.get(k), s,
                                s.examName + "中的“" + names.get(k).substring(names.get(k).indexOf(' ') + 1) + "”");
                        sections.put(o.id, o);
                    }
                }
                Topic t = new Topic();
                t.subject = s.examId; t.grade = s.examId * 10 + 1; t.type = 1; t.createTime = file.subjectTopic.createTime;
                t.title = file.subjectTopic.title.replace("{subject}", s.examName);
                t.content = file.subjectTopic.content.replace("{subject}", s.examName);
                t.answer = file.subjectTopic.answer;
                subjectTopics.add(t);
                for (PaperKind pk : file.papers) {
                    for (int n = 0; n < pk.names.size(); n++) {
                        Owner o = owner(s.examId * 100 + 50 + pk.kind * 10 + n + 1, pk.kind, pk.time,
                                pk.names.get(n).replace("{subject}", s.examName), s, s.examName);
                        o.startMinutes = pk.startMinutes == null ? 0 : pk.startMinutes.get(n);
                        papers.put(o.id, o);
                    }
                }
            }
            List<News> list = new ArrayList<>();
            newsByCategory.put(c.examId, list);
            for (NewsTemplate t : file.news) {
                News n = new News();
                n.id = String.valueOf(++newsId);
                n.title = t.title.replace("{category}", c.name);
                n.body = t.body.replace("{category}", c.name);
                n.addTime = t.addTime;
                news.put(n.id, n);
                list.add(n);
            }
        }
        // One older answered topic a subject comes before the listed ones, so the Q&A lists have more than a page.
        file.topics.addAll(0, subjectTopics);
        for (int i = 0; i < file.topics.size(); i++) file.topics.get(i).id = i + 1;
        addCourses(file.courses, "0");
    }

    private Owner owner(int id, int kind, int time, String name, Subject s, String topic) {
        Owner o = new Owner();
        o.id = id; o.kind = kind; o.time = time; o.name = name; o.subject = s;
        for (int n = 0; n < file.questions.size(); n++) {
            QTemplate t = file.questions.get(n);
            Q q = new Q();
            q.id = id * 10 + n + 1; q.type = t.type; q.points = t.points; q.owner = id; q.subject = s;
            q.stem = t.stem.replace("{name}", topic);
            q.analysis = t.analysis.replace("{name}", topic);
            q.answer = t.answer == null ? "" : t.answer;
            q.options = t.options == null ? new ArrayList<>() : t.options;
            o.questions.add(q);
            o.score += q.points;
            questions.put(q.id, q);
        }
        return o;
    }

    private void addCourses(List<CourseNode> nodes, String pid) {
        for (int i = 0; i < nodes.size(); i++) {
            CourseNode n = nodes.get(i);
            String id = ("0".equals(pid) ? "" : pid) + (i + 1);
            boolean leaf = n.children == null || n.children.isEmpty();
            Map<String, Object> m = Backend.m("id", id, "pid", pid, "pId", pid, "name", n.name,
                    "type", leaf ? "video" : "class", "primarKey", id);
            if (leaf) m.put("videoUrl", "{base}/static/video/" + id + ".mp4");
            courses.add(m);
            if (!leaf) addCourses(n.children, id);
        }
    }

    List<Owner> papers(int subject, int kind) {
        List<Owner> out = new ArrayList<>();
        for (Owner p : papers.values()) {
            if (p.kind == kind && (subject == 0 || p.subject.examId == subject)) out.add(p);
        }
        return out;
    }

    List<Map<String, Object>> grades(int subject) {
        List<Map<String, Object>> out = new ArrayList<>();
        Subject s = subjects.get(subject);
        for (int k = 0; s != null && k < file.classes.size(); k++) {
            out.add(Backend.m("gradeId", subject * 10 + k + 1, "gradeName", file.classes.get(k).replace("{subject}", s.examName)));
        }
        return out;
    }

    List<Map<String, Object>> chapterNodes(int subject) {
        List<Map<String, Object>> out = new ArrayList<>();
        Subject s = subjects.get(subject);
        for (int ci = 0; s != null && ci < file.chapters.size(); ci++) {
            String cid = String.valueOf(subject * 100 + (ci + 1) * 10);
            out.add(Backend.m("id", cid, "pid", "0", "pId", "0", "name", file.chapters.get(ci).name.replace("{subject}", s.examName),
                    "primarKey", 0, "examId", subject));
            for (int k = 0; k < file.chapters.get(ci).sections.size(); k++) {
                Owner o = sections.get(subject * 100 + (ci + 1) * 10 + k + 1);
                out.add(Backend.m("id", String.valueOf(o.id), "pid", cid, "pId", cid, "name", o.name, "primarKey", o.id,
                        "sectionId", o.id, "sectionName", o.name, "examId", subject,
                        "categoryId", Integer.parseInt(s.category.examId)));
            }
        }
        return out;
    }

    /** A paper list row; a timed paper (kind 4) starts startMinutes from now, so one is always open and one not yet. */
    static Map<String, Object> paperRow(Owner p, long now) {
        Map<String, Object> m = Backend.m("paperId", p.id, "paperName", p.name, "paperExamId", p.subject.examId,
                "paperType", p.kind, "paperScore", p.score, "paperTime", p.time,
                "paperLinkName", p.subject.category.name + " · " + p.subject.examName);
        if (p.kind == 4) {
            m.put("paperDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now + p.startMinutes * 60000L)));
        }
        return m;
    }

    /** One question as UserExBean.ListBean. */
    static Map<String, Object> item(Q q, boolean favourite, String stuAnswer) {
        List<Map<String, Object>> options = new ArrayList<>();
        List<Map<String, Object>> right = new ArrayList<>();
        List<String> answer = Arrays.asList(q.answer.split(","));
        if (q.type == 3) {
            right.add(Backend.m("asId", q.id * 10, "asName", q.answer));
        }
        for (int i = 0; i < q.options.size(); i++) {
            String name = String.valueOf((char) ('A' + i));
            Map<String, Object> o = Backend.m("asId", q.id * 10 + i, "asName", name, "asContent", q.options.get(i));
            options.add(o);
            if (answer.contains(name)) right.add(o);
        }
        Map<String, Object> m = Backend.m("id", q.id, "questId", q.id, "questPaperId", q.owner, "major", q.subject.examId,
                "questType", q.type, "askedQuestions", q.points, "standardScore", q.points,
                "content", q.stem, "questContent", q.stem, "questAnalysis", q.analysis, "flag", favourite ? 1 : 0,
                "appAnswerMap", options, "appAnswer", right);
        if (stuAnswer != null) m.put("appStuAnswer", stuAnswer);
        return m;
    }
}
