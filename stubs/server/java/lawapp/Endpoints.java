// Replacement for the app's server "lawapp-web": the endpoints, each doing the work its callers imply:
// checking, storing, looking up, paging, scoring and sorting the in-memory data.
package lawapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static lawapp.LawAppServer.PAGE_SIZE;
import static lawapp.LawAppServer.all;
import static lawapp.LawAppServer.find;
import static lawapp.LawAppServer.list;
import static lawapp.LawAppServer.message;
import static lawapp.LawAppServer.nextId;
import static lawapp.LawAppServer.now;
import static lawapp.LawAppServer.page;
import static lawapp.LawAppServer.resp;

/**
 * Holds the handlers that register wires to route paths. Each handler reads fields from a Request,
 * works on the shared collections reached through LawAppServer's all, list and find, and returns
 * the JSON object or array the app reads.
 */
class Endpoints {

    /**
     * These are the fields copied as strings into each question that question() sends out. Any
     * other field of a stored question stays on the server, and a missing field comes out as an
     * empty string because optString is used.
     */
    private static final String[] QUESTION_KEYS = {"id", "type", "name", "opa", "opb", "opc", "opd", "ope", "opf", "answ", "ANALYSIS"};
    /**
     * These are the fields copied as strings into each paper that papers() lists. The paper's own
     * questions array is not among them, so the app gets a paper's questions through
     * exam/getQuesAll or exam/qryRoundQuesAll.
     */
    private static final String[] PAPER_KEYS = {"paperId", "paperName", "paperTime", "paperTScores", "scqNum", "scqSScores", "jqNum",
            "jqSScores", "aqNum", "aqSScores", "fbNum", "fbSScores", "createdBy", "startTime", "endTime", "authCode", "isRandom"};

    /**
     * Maps each route path to its handler. The inline lambdas cover one-line lookups. For example,
     * lawContext/selectContext answers with {"lawTexts": ...} from the law whose lawId matches, or
     * an empty string when none does.
     */
    static void register(Map<String, LawAppServer.Endpoint> e) {
        // account and profile
        e.put("lawAppUserLogin/userLogin", Endpoints::userLogin);
        e.put("lawAppUserLogin/saveAppUsers", Endpoints::saveAppUsers);
        e.put("lawAppUserLogin/selectById", Endpoints::selectById);
        e.put("lawAppUserLogin/updatePoliceInfo", Endpoints::updatePoliceInfo);
        e.put("exam/modifyUsers", Endpoints::modifyUsers);
        e.put("lawAppUserLogin/saveSigninNum", Endpoints::saveSigninNum);
        e.put("exam/usersMenu", Endpoints::usersMenu);
        // news, search, learning content
        e.put("lawAppUserLogin/qryLawappNewsPages", Endpoints::news);
        e.put("lawAppUserLogin/qrySearchPages", Endpoints::search);
        e.put("law/selectLawName", Endpoints::lawNames);
        e.put("lawContext/selectContext", r -> text(find("laws", "lawId", r.get("lawId")), "lawTexts"));
        e.put("lawAppUserLogin/selectCase", Endpoints::cases);
        e.put("lawAppUserLogin/selectCaseText", r -> text(find("cases", "cId", r.get("cId")), "caseText"));
        e.put("lawAppUserLogin/selectVideoName", Endpoints::videos);
        e.put("lawAppUserLogin/selectVideoUrl", Endpoints::videoUrl);
        // questions and answers
        e.put("lawAppUserLogin/selectAskAll", r -> page(asks(""), r.getInt("curPage", 1), PAGE_SIZE));
        // Unlike selectAskAll, this returns every matching ask at once, without paging.
        e.put("lawAppUserLogin/selectAsk", r -> new JSONArray(asks(r.get("ask"))));
        e.put("lawAppUserLogin/saveAsk", Endpoints::saveAsk);
        e.put("lawAppUserLogin/saveAnswer", Endpoints::saveAnswer);
        e.put("lawAppUserLogin/selectByAId", Endpoints::answersOfAsk);
        e.put("lawAppUserLogin/saveLike", Endpoints::saveLike);
        e.put("lawAppUserLogin/selectUserAsk", Endpoints::userAsks);
        e.put("lawAppUserLogin/selectUserAnswer", Endpoints::userAnswers);
        e.put("lawAppUserLogin/qryLike", Endpoints::userLikes);
        // papers and exams
        e.put("exam/selectPapersInfo", Endpoints::papers);
        e.put("exam/checkWeekByUserId", Endpoints::checkPaper);
        // A paperId that matches no paper reaches questionsOf as null and yields an empty array.
        e.put("exam/getQuesAll", r -> questionsOf(find("papers", "paperId", r.get("paperId"))));
        e.put("exam/qryRoundQuesAll", Endpoints::roundQuestions);
        e.put("exam/savePaper", Endpoints::savePaper);
        e.put("exam/saveRoundQuesList", Endpoints::saveRoundQuesList);
        e.put("lawAppUserLogin/qryUserExamPages", Endpoints::wrongQuestions);
        // Questions are drawn from the whole bank regardless of type, with PAGE_SIZE passed to
        // draw as the count.
        e.put("exam/qryQuesByrand", r -> questions(LawAppServer.draw(all("questions"), PAGE_SIZE)));
        e.put("lawAppUserLogin/qryQuesById", r -> question(find("questions", "id", r.get("id"))));
        // points and rankings
        e.put("integral/insertIntegral", Endpoints::insertIntegral);
        e.put("integral/selectRanking", Endpoints::ranking);
        e.put("app/qryExamPapersInfo", Endpoints::examPapersOfUser);
        e.put("exam/testRanking", Endpoints::testRanking);
        // statistics
        e.put("lawAppUserLogin/qryPapersByuId", Endpoints::scoresOfUser);
        e.put("exam/qryAllCityPercentageForMoble", Endpoints::cityPercentages);
        e.put("exam/qryScoresCount", Endpoints::scoreBands);
    }

    // ---- account ----

    static JSONObject userLogin(LawAppServer.Request r) throws JSONException {
        JSONObject user = find("users", "userId", r.get("userId"));
        // An unknown userId and a wrong password both fall into this branch, so the reply does not
        // tell them apart.
        if (user == null || !user.optString("pwd").equals(r.get("pwd"))) {
            return message("1", "警号或密码错误");
        }
        return message("0", "登录成功");
    }

    static JSONObject saveAppUsers(LawAppServer.Request r) throws JSONException {
        String userId = r.get("userId");
        // Blank credentials are refused before the duplicate check, so nothing is stored for them.
        if (userId.isEmpty() || r.get("pwd").isEmpty()) {
            return resp("1", "警号和密码不能为空");
        }
        // userId is the key for users: a second registration with the same one is refused.
        if (find("users", "userId", userId) != null) {
            return resp("1", "该警号已注册");
        }
        // The request's unitAddress is stored under dwdm, the '-'-joined unit path that unitName
        // and cityPercentages later split or match on. The photo xp starts empty.
        JSONObject user = new JSONObject().put("userId", userId).put("pwd", r.get("pwd")).put("dwdm", r.get("unitAddress")).put("xp", "");
        for (String key : new String[]{"userName", "policeGender", "age", "education", "jobLevel", "yhdwjb", "jzlb", "policePhone"}) {
            user.put(key, r.get(key));
        }
        // An empty policePosition makes position() fall back to the name of the user's jobLevel
        // until updatePoliceInfo sets one.
        user.put("policePosition", "");
        list("users").put(user);
        return resp("0", "注册成功");
    }

    static JSONObject selectById(LawAppServer.Request r) throws JSONException {
        JSONObject user = find("users", "userId", r.get("userId"));
        if (user == null) {
            return new JSONObject();
        }
        // Gender codes "1" and "2" become 男 and 女; any other stored value is passed through
        // unchanged.
        String gender = user.optString("policeGender");
        // integralNum sums points since new Date(0), which is every record. newExaminNum counts
        // attempts at all papers, because attemptsOf treats an empty paperId as no filter.
        return new JSONObject().put("xp", user.optString("xp")).put("userName", user.optString("userName"))
                .put("policeGender", gender.equals("1") ? "男" : gender.equals("2") ? "女" : gender)
                .put("policePhone", user.optString("policePhone")).put("dwdm", unitName(user)).put("policePosition", position(user))
                .put("age", user.optString("age")).put("integralNum", points(user.optString("userId"), new Date(0)))
                .put("newExaminNum", attemptsOf(user.optString("userId"), "").size());
    }

    static String unitName(JSONObject user) throws JSONException {
        // The last '-'-separated id in dwdm names the user's own unit. Example: "1-12-125" looks
        // up UNIT_ID 125. A dwdm without '-' is looked up whole, and when no unit matches, the raw
        // dwdm string is returned.
        String[] path = user.optString("dwdm").split("-");
        JSONObject unit = find("units", "UNIT_ID", path[path.length - 1]);
        return unit == null ? user.optString("dwdm") : unit.optString("UNIT_NAME");
    }

    static String position(JSONObject user) throws JSONException {
        // A stored position takes precedence over the jobLevel lookup.
        if (!user.optString("policePosition").isEmpty()) {
            return user.optString("policePosition");
        }
        JSONArray levels = LawAppServer.data().getJSONArray("jobLevels");
        // jobLevel indexes the jobLevels array. Index 0, an index past the end, or a non-numeric
        // jobLevel (optInt gives 0) yields an empty string. Example: jobLevel 2 with five levels
        // returns levels[2].
        int level = user.optInt("jobLevel", 0);
        return level > 0 && level < levels.length() ? levels.getString(level) : "";
    }

    /** Changes only the fields sent non-empty; an uploaded file becomes the photo as a data URI. */
    static JSONObject updatePoliceInfo(LawAppServer.Request r) throws JSONException {
        JSONObject user = find("users", "userId", r.get("userId"));
        if (user == null) {
            return resp("1", "用户不存在");
        }
        // dwdm is written as sent, so it must keep the '-' path form that unitName and
        // cityPercentages expect.
        for (String key : new String[]{"userName", "policePosition", "dwdm", "policePhone", "policeGender", "xp"}) {
            if (!r.get(key).isEmpty()) {
                user.put(key, r.get(key));
            }
        }
        // Each uploaded file overwrites xp in turn, so with several files the last one the loop
        // visits wins. A file also wins over an xp text field applied in the loop above.
        for (byte[] file : r.files.values()) {
            user.put("xp", LawAppServer.dataUri(file));
        }
        return resp("0", "修改成功");
    }

    static JSONObject modifyUsers(LawAppServer.Request r) throws JSONException {
        // The user is named by id, or by userId when id is empty.
        String id = r.get("id").isEmpty() ? r.get("userId") : r.get("id");
        JSONObject user = find("users", "userId", id);
        if (user == null) {
            return resp("1", "用户不存在");
        }
        // Only age and pwd can change here, and an empty value leaves the old one in place.
        for (String key : new String[]{"age", "pwd"}) {
            if (!r.get(key).isEmpty()) {
                user.put(key, r.get(key));
            }
        }
        return resp("0", "修改成功");
    }

    /** One sign-in a day, worth one point. */
    static JSONObject saveSigninNum(LawAppServer.Request r) throws JSONException {
        String userId = r.get("userId");
        if (find("users", "userId", userId) == null) {
            return message("1", "用户不存在");
        }
        // The first ten characters of now() are the day key, so two sign-ins whose timestamps
        // share that prefix count as the same day.
        String today = now().substring(0, 10);
        // This is a linear scan over all sign-ins. A second call on the same day returns code 1
        // and adds no point.
        for (JSONObject s : all("signins")) {
            if (s.optString("userId").equals(userId) && s.optString("date").equals(today)) {
                return message("1", "今日已签到");
            }
        }
        list("signins").put(new JSONObject().put("userId", userId).put("date", today));
        addPoints(userId, 1, "signin");
        return message("0", "签到成功");
    }

    /** Children of parentId; with unitName, the units at any depth below parentId whose name holds it. */
    static JSONArray usersMenu(LawAppServer.Request r) throws JSONException {
        String parentId = r.get("parentId");
        String name = r.get("unitName");
        JSONArray out = new JSONArray();
        for (JSONObject unit : all("units")) {
            // Without a name, only direct children of parentId match, so an empty parentId lists
            // the units whose parentId is empty or absent. With a name, any unit below parentId at
            // any depth whose UNIT_NAME contains it matches, and isBelow decides the depth part.
            boolean match = name.isEmpty() ? unit.optString("parentId").equals(parentId)
                    : isBelow(unit, parentId) && unit.optString("UNIT_NAME").contains(name);
            if (match) {
                out.put(new JSONObject().put("UNIT_NAME", unit.optString("UNIT_NAME")).put("UNIT_ID", unit.optString("UNIT_ID")));
            }
        }
        return out;
    }

    /**
     * Walks up the parent links starting from the unit's parent, so a unit never counts as below
     * itself. The walk stops when a parentId matches no unit, and it requires the parent links to
     * form no cycle.
     */
    private static boolean isBelow(JSONObject unit, String ancestorId) throws JSONException {
        JSONObject parent = find("units", "UNIT_ID", unit.optString("parentId"));
        while (parent != null) {
            if (parent.optString("UNIT_ID").equals(ancestorId)) {
                return true;
            }
            parent = find("units", "UNIT_ID", parent.optString("parentId"));
        }
        return false;
    }

    // ---- news, search, learning content ----

    static JSONObject news(LawAppServer.Request r) throws JSONException {
        List<JSONObject> items = all("news");
        // Orders newest first by comparing the time strings as text. That matches time order only
        // while every time uses the same fixed-width format.
        items.sort(Comparator.comparing((JSONObject n) -> n.optString("time")).reversed());
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject n : items) {
            String id = n.optString("newsId");
            // The stored newsUrl acts only as a flag here: when it is non-empty, the reply points
            // to the server's news.html page for this newsId instead.
            out.add(new JSONObject().put("newsId", id).put("newsName", n.optString("newsName"))
                    .put("imageUrl", LawAppServer.fileAddress("images", n.optString("image")))
                    .put("newsUrl", n.optString("newsUrl").isEmpty() ? "" : LawAppServer.pageAddress("news.html", id)));
        }
        return page(out, r.getInt("curPage", 1), PAGE_SIZE);
    }

    static JSONObject search(LawAppServer.Request r) throws JSONException {
        String word = r.get("searchName");
        String type = r.get("searchType");
        List<JSONObject> out = new ArrayList<>();
        // searchType "1" searches question names, "2" ask texts (through asks, so newest first and
        // with answer counts), and "3" law titles. Any other type gives an empty page.
        if (type.equals("1")) {
            for (JSONObject q : all("questions")) {
                if (q.optString("name").contains(word)) {
                    out.add(new JSONObject().put("id", q.optString("id")).put("name", q.optString("name")));
                }
            }
        } else if (type.equals("2")) {
            for (JSONObject a : asks(word)) {
                out.add(new JSONObject().put("id", a.optString("aId")).put("ask", a.optString("ask")).put("answerNum", a.optString("answerNum")));
            }
        } else if (type.equals("3")) {
            for (JSONObject law : all("laws")) {
                if (law.optString("lTypeName").contains(word)) {
                    out.add(new JSONObject().put("id", law.optString("lawId")).put("lawName", law.optString("lTypeName")));
                }
            }
        }
        return page(out, r.getInt("curPage", 1), PAGE_SIZE);
    }

    static JSONArray lawNames(LawAppServer.Request r) throws JSONException {
        // LinkedHashMap keeps the groups in the order each group's first law appears, and the laws
        // within a group keep list order.
        Map<String, JSONArray> groups = new LinkedHashMap<>();
        for (JSONObject law : all("laws")) {
            String group = law.optString("lawTypeName");
            if (!groups.containsKey(group)) {
                groups.put(group, new JSONArray());
            }
            groups.get(group).put(new JSONObject().put("lTypeName", law.optString("lTypeName"))
                    .put("lawId", law.optString("lawId")).put("lawType", law.optInt("lawType")));
        }
        JSONArray out = new JSONArray();
        for (Map.Entry<String, JSONArray> g : groups.entrySet()) {
            out.put(new JSONObject().put("lawTypeName", g.getKey()).put("lawAppLawInfo", g.getValue()));
        }
        return out;
    }

    static JSONObject text(JSONObject item, String key) throws JSONException {
        // Wraps one field as {key: value}. A null item yields an empty string, so an unknown id
        // still gets a well-formed reply.
        return new JSONObject().put(key, item == null ? "" : item.optString(key));
    }

    static JSONObject cases(LawAppServer.Request r) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : all("cases")) {
            out.add(new JSONObject().put("cId", c.optString("cId")).put("caseName", c.optString("caseName"))
                    .put("caseType", c.optString("caseType")).put("caseIntroduce", c.optString("caseIntroduce")));
        }
        return page(out, r.getInt("curPage", 1), PAGE_SIZE);
    }

    static JSONObject videos(LawAppServer.Request r) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject v : all("videos")) {
            out.add(new JSONObject().put("videoId", v.optString("videoId")).put("videoName", v.optString("videoName"))
                    .put("videoUrl", LawAppServer.fileAddress("videos", v.optString("file")))
                    .put("videoImg", LawAppServer.fileAddress("images", v.optString("image"))));
        }
        return page(out, r.getInt("curPage", 1), PAGE_SIZE);
    }

    static JSONObject videoUrl(LawAppServer.Request r) throws JSONException {
        JSONObject v = find("videos", "videoId", r.get("videoId"));
        return new JSONObject().put("videoUrl", v == null ? "" : "http://" + LawAppServer.fileAddress("videos", v.optString("file")));
    }

    // ---- questions and answers ----

    /** Questions asked whose text holds word, newest first, with their answer counts. */
    static List<JSONObject> asks(String word) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : all("asks")) {
            if (a.optString("ask").contains(word)) {
                out.add(new JSONObject().put("aId", a.optString("aId")).put("ask", a.optString("ask"))
                        .put("answerNum", String.valueOf(answersOf(a.optString("aId")).size())).put("createTime", a.optString("createTime")));
            }
        }
        // createTime strings are compared as text, newest first. List.sort is stable, so asks with
        // equal times keep their list order.
        out.sort(Comparator.comparing((JSONObject a) -> a.optString("createTime")).reversed());
        return out;
    }

    static List<JSONObject> answersOf(String askId) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : all("answers")) {
            if (a.optString("askId").equals(askId)) {
                out.add(a);
            }
        }
        return out;
    }

    static JSONObject saveAsk(LawAppServer.Request r) throws JSONException {
        if (find("users", "userId", r.get("userId")) == null) {
            return resp("1", "用户不存在");
        }
        if (r.get("ask").isEmpty()) {
            return resp("1", "提问内容不能为空");
        }
        // The asker must exist and the text must be non-empty before anything is stored. nextId
        // supplies the new aId.
        list("asks").put(new JSONObject().put("aId", nextId("asks", "aId")).put("userId", r.get("userId"))
                .put("ask", r.get("ask")).put("createTime", now()));
        return resp("0", "提问成功");
    }

    static JSONObject saveAnswer(LawAppServer.Request r) throws JSONException {
        if (find("users", "userId", r.get("userId")) == null) {
            return resp("1", "用户不存在");
        }
        if (find("asks", "aId", r.get("askId")) == null) {
            return resp("1", "问题不存在");
        }
        if (r.get("askAnswer").isEmpty()) {
            return resp("1", "回答内容不能为空");
        }
        // The answer is stored only after the user, the ask and the text are all checked. Its anId
        // comes from nextId, and saveLike and likeCount later match on it.
        list("answers").put(new JSONObject().put("anId", nextId("answers", "anId")).put("askId", r.get("askId"))
                .put("userId", r.get("userId")).put("askAnswer", r.get("askAnswer")).put("createTime", now()));
        return resp("0", "回答成功");
    }

    private static boolean liked(String userId, String anId) throws JSONException {
        return likeIndex(userId, anId) >= 0;
    }

    /**
     * Returns the position of this user's like on this answer in the likes array, or -1 when there
     * is none. saveLike needs the position to remove the like.
     */
    private static int likeIndex(String userId, String anId) throws JSONException {
        JSONArray likes = list("likes");
        for (int i = 0; i < likes.length(); i++) {
            JSONObject like = likes.getJSONObject(i);
            if (like.optString("userId").equals(userId) && like.optString("anId").equals(anId)) {
                return i;
            }
        }
        return -1;
    }

    private static int likeCount(String anId) throws JSONException {
        int n = 0;
        // Counts the likes of every user on the answer, not just the requester's.
        for (JSONObject like : all("likes")) {
            n += like.optString("anId").equals(anId) ? 1 : 0;
        }
        return n;
    }

    static JSONObject answersOfAsk(LawAppServer.Request r) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : answersOf(r.get("askId"))) {
            JSONObject author = find("users", "userId", a.optString("userId"));
            // help is the total like count, and helpLike is 1 when the requesting user has liked
            // the answer. An author who no longer exists shows as a blank name and photo.
            out.add(new JSONObject().put("askAnswer", a.optString("askAnswer")).put("anId", a.optString("anId"))
                    .put("help", likeCount(a.optString("anId"))).put("helpLike", liked(r.get("userId"), a.optString("anId")) ? 1 : 0)
                    .put("userName", author == null ? "" : author.optString("userName")).put("XP", author == null ? "" : author.optString("xp")));
        }
        return page(out, r.getInt("curPage", 1), PAGE_SIZE);
    }

    /** Sets (not toggles) the user's like on an answer: 1 likes, 0 takes it back. */
    static JSONObject saveLike(LawAppServer.Request r) throws JSONException {
        String userId = r.get("userId");
        String anId = r.get("anId");
        if (find("users", "userId", userId) == null || find("answers", "anId", anId) == null) {
            return resp("1", "回答不存在");
        }
        int index = likeIndex(userId, anId);
        // helpLike 1 with a like already present, or 0 with none, changes nothing, so repeating a
        // call leaves the same state. Any other helpLike value also changes nothing but still
        // reports success.
        if (r.getInt("helpLike", 0) == 1 && index < 0) {
            list("likes").put(new JSONObject().put("userId", userId).put("anId", anId));
        } else if (r.getInt("helpLike", 0) == 0 && index >= 0) {
            list("likes").remove(index);
        }
        return resp("0", "操作成功");
    }

    static JSONObject userAsks(LawAppServer.Request r) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : all("asks")) {
            if (a.optString("userId").equals(r.get("userId"))) {
                // Inserting at index 0 reverses the list order, so the user's most recently stored
                // asks come first.
                out.add(0, new JSONObject().put("aId", a.optString("aId")).put("ask", a.optString("ask")).put("createTime", a.optString("createTime")));
            }
        }
        return page(out, r.getInt("curPage", 1), PAGE_SIZE);
    }

    static JSONObject userAnswers(LawAppServer.Request r) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        JSONObject user = find("users", "userId", r.get("userId"));
        for (JSONObject a : all("answers")) {
            // Because the user check sits inside the loop, a missing user gives an empty page.
            if (user != null && a.optString("userId").equals(r.get("userId"))) {
                JSONObject ask = find("asks", "aId", a.optString("askId"));
                // Inserting at the front puts the latest stored answers first. Each row pairs the
                // answer with its ask's text, or an empty string when the ask is gone.
                out.add(0, new JSONObject().put("userName", user.optString("userName")).put("askId", a.optString("askId"))
                        .put("ask", ask == null ? "" : ask.optString("ask")).put("answer", a.optString("askAnswer")).put("xp", user.optString("xp")));
            }
        }
        return page(out, r.getInt("curPage", 1), PAGE_SIZE);
    }

    static JSONObject userLikes(LawAppServer.Request r) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject like : all("likes")) {
            if (like.optString("userId").equals(r.get("userId"))) {
                JSONObject answer = find("answers", "anId", like.optString("anId"));
                JSONObject ask = find("asks", "aId", answer.optString("askId"));
                JSONObject author = find("users", "userId", answer.optString("userId"));
                // The user's likes come out latest first. Each row carries the liked answer, its
                // ask and the answer's author, all in upper-case keys.
                out.add(0, new JSONObject().put("USER_NAME", author == null ? "" : author.optString("userName"))
                        .put("ASK_ID", answer.optString("askId")).put("ASK", ask == null ? "" : ask.optString("ask"))
                        .put("ASK_ANSWER", answer.optString("askAnswer")).put("XP", author == null ? "" : author.optString("xp")));
            }
        }
        return page(out, r.getInt("curPage", 1), PAGE_SIZE);
    }

    // ---- papers ----

    static List<JSONObject> attemptsOf(String userId, String paperId) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : all("attempts")) {
            if (a.optString("userId").equals(userId) && (paperId.isEmpty() || a.optString("paperId").equals(paperId))) {
                out.add(a);
            }
        }
        return out;
    }

    /** The whole list, or one page of it when curPage is given (the exam mistakes list). */
    static JSONArray papers(LawAppServer.Request r) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : all("papers")) {
            // Only papers whose scqType equals the request's are listed. isAnswered is the user's
            // count of attempts at the paper, not a boolean.
            if (p.optString("scqType").equals(r.get("scqType"))) {
                JSONObject paper = new JSONObject();
                for (String key : PAPER_KEYS) {
                    paper.put(key, p.optString(key));
                }
                out.add(paper.put("isAnswered", attemptsOf(r.get("userId"), p.optString("paperId")).size()));
            }
        }
        if (r.get("curPage").isEmpty()) {
            return new JSONArray(out);
        }
        // With curPage present, only the aaData array of the page object is returned.
        return page(out, r.getInt("curPage", 1), PAGE_SIZE).getJSONArray("aaData");
    }

    /** Refuses a paper the user has already handed in. */
    static JSONObject checkPaper(LawAppServer.Request r) throws JSONException {
        if (find("papers", "paperId", r.get("paperId")) == null) {
            return resp("1", "试卷不存在");
        }
        // Any earlier attempt by this user at this paper blocks a new one.
        if (!attemptsOf(r.get("userId"), r.get("paperId")).isEmpty()) {
            return resp("1", "您已提交过该试卷，不能重复作答");
        }
        return resp("0", "可以作答");
    }

    /**
     * A null question gives an empty object rather than null, so qryQuesById with an unknown id
     * answers {}.
     */
    static JSONObject question(JSONObject q) throws JSONException {
        JSONObject out = new JSONObject();
        if (q != null) {
            for (String key : QUESTION_KEYS) {
                out.put(key, q.optString(key));
            }
        }
        return out;
    }

    static JSONArray questions(List<JSONObject> items) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject q : items) {
            out.put(question(q));
        }
        return out;
    }

    static JSONArray questionsOf(JSONObject paper) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        // A paper's questions field lists question ids in order, and ids that match no question
        // are dropped. A null paper gives an empty array, while a found paper without that field
        // makes getJSONArray throw.
        JSONArray ids = paper == null ? new JSONArray() : paper.getJSONArray("questions");
        for (int i = 0; i < ids.length(); i++) {
            JSONObject q = find("questions", "id", ids.getString(i));
            if (q != null) {
                out.add(q);
            }
        }
        return questions(out);
    }

    /** Draws the paper's counts of single, multiple and true/false questions from the bank. */
    static JSONArray roundQuestions(LawAppServer.Request r) throws JSONException {
        JSONObject paper = find("papers", "paperId", r.get("paperId"));
        if (paper == null) {
            return new JSONArray();
        }
        List<JSONObject> out = new ArrayList<>();
        // Pairs each question type code with the paper field that holds how many to draw: type 0
        // uses scqNum, type 1 aqNum and type 2 jqNum. Example: with 10, 5 and 5, draw is asked for
        // 10 singles, then 5 multiples, then 5 true/false questions. A missing count is 0 through
        // optInt.
        String[][] counts = {{"0", "scqNum"}, {"1", "aqNum"}, {"2", "jqNum"}};
        for (String[] c : counts) {
            List<JSONObject> ofType = new ArrayList<>();
            for (JSONObject q : all("questions")) {
                if (q.optString("type").equals(c[0])) {
                    ofType.add(q);
                }
            }
            out.addAll(LawAppServer.draw(ofType, paper.optInt(c[1])));
        }
        return questions(out);
    }

    /** Stores the attempt, scores it from the paper's per-question scores and adds a point per right answer. */
    static JSONObject savePaper(LawAppServer.Request r) throws JSONException {
        JSONObject paper = find("papers", "paperId", r.get("paperId"));
        if (paper == null || find("users", "userId", r.get("userId")) == null) {
            return resp("1", "试卷或用户不存在");
        }
        // The client sends the number of right answers per type, and mcqNum is scored with
        // aqSScores. Example: 8 singles at 2, 3 multiples at 4 and 5 true/false at 1 give a score
        // of 16 + 12 + 5 = 33 and 8 + 3 + 5 = 16 points.
        int scq = r.getInt("scqNum", 0);
        int mcq = r.getInt("mcqNum", 0);
        int jq = r.getInt("jqNum", 0);
        int score = scq * paper.optInt("scqSScores") + mcq * paper.optInt("aqSScores") + jq * paper.optInt("jqSScores");
        int integral = scq + mcq + jq;
        // answers joins the three per-type answer strings with commas into one list that
        // wrongQuestions later splits. This handler does not check for earlier attempts; that
        // refusal comes only from checkPaper.
        list("attempts").put(new JSONObject().put("userId", r.get("userId")).put("paperId", r.get("paperId"))
                .put("scqType", paper.optString("scqType")).put("score", score).put("paperTimed", r.get("paperTimed")).put("time", now())
                .put("answers", r.get("scqPaper") + "," + r.get("acqPaper") + "," + r.get("jcqPaper")));
        addPoints(r.get("userId"), integral, "exam");
        return new JSONObject().put("paperRScores", score).put("integralNumber", integral);
    }

    static JSONObject saveRoundQuesList(LawAppServer.Request r) throws JSONException {
        List<JSONObject> attempts = attemptsOf(r.get("userId"), r.get("paperId"));
        if (attempts.isEmpty()) {
            return resp("1", "未找到答题记录");
        }
        // quesList is attached to the latest stored attempt at the paper.
        attempts.get(attempts.size() - 1).put("quesList", r.get("quesList"));
        return resp("0", "保存成功");
    }

    /** The questions answered wrong ("id-0") in the user's latest attempt at the paper. */
    static JSONArray wrongQuestions(LawAppServer.Request r) throws JSONException {
        List<JSONObject> attempts = attemptsOf(r.get("userId"), r.get("paperId"));
        List<JSONObject> out = new ArrayList<>();
        if (!attempts.isEmpty()) {
            // Each comma-separated entry is read as a question id, '-', and a mark, and a trailing
            // 0 marks it wrong. Example: "12-0,13-1" yields question 12 only.
            for (String entry : attempts.get(attempts.size() - 1).optString("answers").split(",")) {
                if (entry.endsWith("-0")) {
                    JSONObject q = find("questions", "id", entry.substring(0, entry.length() - 2));
                    if (q != null) {
                        out.add(q);
                    }
                }
            }
        }
        return questions(out);
    }

    // ---- points ----

    static void addPoints(String userId, int points, String type) throws JSONException {
        // Each award is a separate timestamped record, so points() can total them over any period.
        list("integrals").put(new JSONObject().put("userId", userId).put("points", points).put("type", type).put("time", now()));
    }

    static int points(String userId, Date since) throws JSONException {
        int sum = 0;
        for (JSONObject i : all("integrals")) {
            // A record counts when its time is at or after since, so new Date(0) counts every
            // record.
            if (i.optString("userId").equals(userId) && !LawAppServer.time(i.optString("time")).before(since)) {
                sum += i.optInt("points");
            }
        }
        return sum;
    }

    /** Reading a law (1), a case (9) or watching a video (5) earns a point; the question bank (7) nums points. */
    static JSONObject insertIntegral(LawAppServer.Request r) throws JSONException {
        if (find("users", "userId", r.get("userId")) == null) {
            return resp("1", "用户不存在");
        }
        String type = r.get("type");
        int points;
        if (type.equals("1") || type.equals("5") || type.equals("9")) {
            points = 1;
        } else if (type.equals("7")) {
            // Negative nums are clamped to 0, and a 0-point record is still stored.
            points = Math.max(0, r.getInt("nums", 0));
        } else {
            return resp("1", "积分类型不正确");
        }
        addPoints(r.get("userId"), points, type);
        return resp("0", "积分已添加");
    }

    /** Each user's points within the week, month or year, highest first. */
    static JSONArray ranking(LawAppServer.Request r) throws JSONException {
        Date since = LawAppServer.periodStart(r.get("timeType"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject user : all("users")) {
            rows.add(new JSONObject().put("scores", points(user.optString("userId"), since)).put("userName", user.optString("userName"))
                    .put("xp", user.optString("xp")).put("unitName", unitName(user)));
        }
        // Every user appears, with 0 when they have no points since the period start. The stable
        // sort keeps the users list order among ties.
        rows.sort(Comparator.comparingInt((JSONObject o) -> o.optInt("scores")).reversed());
        return new JSONArray(rows);
    }

    /** Best score of each user who took the paper, highest first. */
    static List<JSONObject> bestScores(String paperId) throws JSONException {
        // Keyed by userId, a later attempt replaces the kept one only when its score is strictly
        // higher, so among equal scores the first stored attempt is kept.
        Map<String, JSONObject> best = new HashMap<>();
        for (JSONObject a : all("attempts")) {
            if (a.optString("paperId").equals(paperId)) {
                JSONObject prev = best.get(a.optString("userId"));
                if (prev == null || prev.optInt("score") < a.optInt("score")) {
                    best.put(a.optString("userId"), a);
                }
            }
        }
        List<JSONObject> out = new ArrayList<>(best.values());
        out.sort(Comparator.comparingInt((JSONObject o) -> o.optInt("score")).reversed());
        return out;
    }

    static JSONObject examPapersOfUser(LawAppServer.Request r) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : all("papers")) {
            if (!p.optString("scqType").equals(r.get("scqType"))) {
                continue;
            }
            List<JSONObject> best = bestScores(p.optString("paperId"));
            for (JSONObject a : best) {
                if (a.optString("userId").equals(r.get("userId"))) {
                    // rank is 1 plus the number of users whose best score is strictly higher, so
                    // tied users share a rank. Example: best scores 90, 80, 80 and 70 give ranks
                    // 1, 2, 2 and 4.
                    int rank = 1;
                    for (JSONObject other : best) {
                        rank += other.optInt("score") > a.optInt("score") ? 1 : 0;
                    }
                    out.add(new JSONObject().put("paperId", p.optString("paperId")).put("paperName", p.optString("paperName"))
                            .put("scores", String.valueOf(a.optInt("score"))).put("rank", String.valueOf(rank)));
                }
            }
        }
        // The page size comes from the request's length field and defaults to PAGE_SIZE.
        return page(out, r.getInt("curPage", 1), r.getInt("length", PAGE_SIZE));
    }

    /**
     * Lists every attempt at the paper, not each user's best, so one user can appear several
     * times, highest score first.
     */
    static JSONArray testRanking(LawAppServer.Request r) throws JSONException {
        List<JSONObject> attempts = new ArrayList<>();
        for (JSONObject a : all("attempts")) {
            if (a.optString("paperId").equals(r.get("paperId"))) {
                attempts.add(a);
            }
        }
        attempts.sort(Comparator.comparingInt((JSONObject o) -> o.optInt("score")).reversed());
        JSONArray out = new JSONArray();
        for (JSONObject a : attempts) {
            JSONObject user = find("users", "userId", a.optString("userId"));
            JSONArray infos = new JSONArray();
            if (user != null) {
                infos.put(new JSONObject().put("userName", user.optString("userName")).put("xp", user.optString("xp")));
            }
            // lawAppPoliceInfos holds the attempt's user, or is empty when that user no longer
            // exists.
            out.put(new JSONObject().put("paperRScores", String.valueOf(a.optInt("score"))).put("lawAppPoliceInfos", infos));
        }
        return out;
    }

    // ---- statistics ----

    static JSONArray scoresOfUser(LawAppServer.Request r) throws JSONException {
        JSONArray out = new JSONArray();
        // Covers the user's attempts at every paper, in stored order. A paper that no longer
        // exists shows an empty name.
        for (JSONObject a : attemptsOf(r.get("userId"), "")) {
            JSONObject paper = find("papers", "paperId", a.optString("paperId"));
            out.put(new JSONObject().put("paperName", paper == null ? "" : paper.optString("paperName")).put("examScores", String.valueOf(a.optInt("score"))));
        }
        return out;
    }

    /** An attempt's score as a share of the paper's total (0..1). */
    private static double share(JSONObject attempt) throws JSONException {
        JSONObject paper = find("papers", "paperId", attempt.optString("paperId"));
        // A missing paper or a total of 0 gives a share of 0, which puts the attempt in the lowest
        // band.
        int total = paper == null ? 0 : paper.optInt("paperTScores");
        return total > 0 ? attempt.optInt("score") / (double) total : 0;
    }

    /** Per city: the shares of attempts that were excellent (90% and more), passed (60%) or failed. */
    static JSONArray cityPercentages(LawAppServer.Request r) throws JSONException {
        JSONArray out = new JSONArray();
        // The root is the unit find returns for an empty parentId, and the cities are its direct
        // children. With no root, the result is empty.
        JSONObject root = find("units", "parentId", "");
        for (JSONObject city : all("units")) {
            if (root == null || !city.optString("parentId").equals(root.optString("UNIT_ID"))) {
                continue;
            }
            int[] counts = new int[3];
            for (JSONObject a : all("attempts")) {
                JSONObject user = find("users", "userId", a.optString("userId"));
                // Wrapping both dwdm and the city id in '-' makes the match whole-segment.
                // Example: city 12 matches "1-12-125" but not "1-123".
                if (user != null && ("-" + user.optString("dwdm") + "-").contains("-" + city.optString("UNIT_ID") + "-")) {
                    double s = share(a);
                    // A share of 0.9 or more counts as excellent, and 0.6 or more as passed, so
                    // exactly 0.6 passes; anything lower fails.
                    counts[s >= 0.9 ? 0 : s >= 0.6 ? 1 : 2]++;
                }
            }
            int n = counts[0] + counts[1] + counts[2];
            JSONObject source = new JSONObject();
            String[] keys = {"excellentValue", "passValue", "failValue"};
            for (int i = 0; i < 3; i++) {
                // Each share is formatted to four decimals with Locale.ROOT, so the decimal
                // separator is '.'. A city with no attempts gets 0.0000 for all three values.
                source.put(keys[i], String.format(java.util.Locale.ROOT, "%.4f", n == 0 ? 0 : counts[i] / (double) n));
            }
            out.put(new JSONObject().put("city", city.optString("UNIT_NAME")).put("source", new JSONArray().put(source)));
        }
        return out;
    }

    /** Number of attempts in each score band (as a share of the paper's total). */
    static JSONArray scoreBands(LawAppServer.Request r) throws JSONException {
        String[] names = {"90分以上", "80-89分", "60-79分", "60分以下"};
        int[] counts = new int[4];
        for (JSONObject a : all("attempts")) {
            double s = share(a);
            // The bands are taken from the share, not the raw score. Example: 45 of 50 is 0.9 and
            // falls in the first band; 44 of 50 is 0.88 and falls in the second.
            counts[s >= 0.9 ? 0 : s >= 0.8 ? 1 : s >= 0.6 ? 2 : 3]++;
        }
        JSONArray out = new JSONArray();
        for (int i = 0; i < names.length; i++) {
            out.put(new JSONObject().put("name", names[i]).put("value", counts[i]));
        }
        return out;
    }
}
