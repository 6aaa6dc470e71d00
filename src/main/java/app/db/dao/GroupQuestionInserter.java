package app.db.dao;

import app.db.entity.GroupQuestionLink;

/**
 * Binds link.id, groupId and questionId in column order. OR REPLACE overwrites any row with a
 * conflicting key.
 */
public class GroupQuestionInserter extends x0.w.g<GroupQuestionLink> {

    public GroupQuestionInserter(QuestionDao questionDao, x0.w.q database) {super(database);}

    @Override
    public String c() {return "INSERT OR REPLACE INTO `many_group_has_many_question` (`id`,`idGroup`,`idQuestion`) VALUES (?,?,?)";}

    @Override
    public void e(x0.y.a.f statement, GroupQuestionLink groupQuestionLink) {
        GroupQuestionLink link = groupQuestionLink;
        statement.s(1, link.id);
        statement.s(2, link.groupId);
        statement.s(3, link.questionId);
    }
}
