package app.db.dao;

/**
 * Deletes all day_test_stats rows for one idTest, across every epochDay.
 */
public class DeleteStatsByTestStatement2 extends x0.w.a0 {
    public DeleteStatsByTestStatement2(TestDao2 dao, x0.w.q database) { super(database); }
    @Override
    public String c() {return "DELETE FROM day_test_stats WHERE idTest = ?";}
}
