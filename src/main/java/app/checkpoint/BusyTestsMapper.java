/*
 * Turns a boxed kotlin Result holding a list of tests into a Resource. On success, each Test is
 * paired with its entry in the view model's statusCache, looked up by test id. The pairs are then
 * collected into a map and wrapped in a SUCCESS Resource. On failure it returns an ERROR Resource
 * carrying the exception's message.
 */
package app.checkpoint;

import app.domain.Test;
import app.core.resource.Resource;
import app.core.resource.ResourceStatus;

import dev.talladex.testsuite.vm.test.TestsViewModel;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class BusyTestsMapper<T, R> implements Function {
    public final TestsViewModel viewModel;

    public BusyTestsMapper(TestsViewModel testsViewModel) {
        this.viewModel = testsViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        Object result = app.mapper.Results.unbox(obj);
        Map<Long, TestProgress> map = this.viewModel.statusCache;
        Intrinsics.checkNotNullExpressionValue(map, "busyTestStatuses");
        Resource resource;
        // A failed Result takes the error path, and any other value is treated as a List of Test.
        if (!(result instanceof kotlin.Result.Failure)) {
            kotlin.ResultKt.throwOnFailure(result);
            Iterable iterable = (List) result;
            Intrinsics.checkNotNullParameter(iterable, "list");
            // LinkedHashMap keeps the tests in the order the list gave them.
            LinkedHashMap linkedHashMap = new LinkedHashMap<>();
            ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Test test : (Iterable<Test>) iterable) {
                // A test with no cache entry is paired with a null status, so every test in the
                // list still appears in the map.
                Object status = map.get(test.id);
                arrayList.add(new Pair(test, status));
            }
            kotlin.collections.MapsKt.putAll(linkedHashMap, arrayList);
            resource = new Resource<>(ResourceStatus.SUCCESS, linkedHashMap, null, null);
        } else {
            Throwable error = app.mapper.Results.exceptionOrNull(result);
            String message;
            // A missing exception or a null message falls back to the fixed text "Unknown error".
            if (error == null || (message = error.getMessage()) == null) {
                message = "Unknown error";
            }
            Intrinsics.checkNotNullParameter(message, "message");
            resource = new Resource<>(ResourceStatus.ERROR, null, null, message);
        }
        return resource;
    }
}
