package app.sync;

import dev.talladex.testsuite.core.proto.TestSuiteProto;

// Effectue la synchronisation d'un test.
public final class TestSyncMapper<T, R> implements b1.b.t.d {
  public final TestsSyncTask owner;

  public TestSyncMapper(TestsSyncTask owner) {
    this.owner = owner;
  }

  @Override
  public Object a(Object o) {
    TestSuiteProto.Test testProto = (TestSuiteProto.Test) o;

    // Looks up the stored test by proto id. The lookup result goes to TestCoreMapper, and an error
    // goes to TestFallbackMapper.
    var single = owner.owner.owner.owner.testDao.findById(testProto.getId());

    // Transforme le core test.
    TestCoreMapper mapperTest = new TestCoreMapper<>(this, testProto);
    b1.b.u.e.f.o mapped = new b1.b.u.e.f.o<>(single, mapperTest);
    // En cas d'erreur, bascule sur le transformateur de secours.
    TestFallbackMapper fall = new TestFallbackMapper<>(this, testProto);

    // The fallback gets the same proto, so both branches use the same values.
    return new b1.b.u.e.a.t(mapped, fall);
  }
}
