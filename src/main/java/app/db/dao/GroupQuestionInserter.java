/*
 * Room insertion adapter that writes GroupQuestionLink rows into many_group_has_many_question. It
 * binds id, groupId and questionId to the three placeholders in that order, and OR REPLACE
 * overwrites any conflicting row.
 */
package app.db.dao;

import app.db.entity.GroupQuestionLink;

public class GroupQuestionInserter extends androidx.room.EntityInsertionAdapter<GroupQuestionLink> {

    public GroupQuestionInserter(GroupQuestionDao groupQuestionDao, androidx.room.RoomDatabase database) {super(database);}

    @Override
    public String createQuery() {return "INSERT OR REPLACE INTO `many_group_has_many_question` (`id`,`idGroup`,`idQuestion`) VALUES (?,?,?)";}

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, GroupQuestionLink link) {
        statement.bindLong(1, link.id);
        statement.bindLong(2, link.groupId);
        statement.bindLong(3, link.questionId);
    }
}
