/*
 * Converts a Reasons proto into a boxed list of domain Reason objects, one per proto entry and in
 * the same order. Each title is a localized string resource when ReportReasons.reasonTitles maps
 * the key. Otherwise it is the proto's own reason text. Every Reason is created with its flag set
 * to false.
 */
package app.sync;

import android.content.Context;

import app.domain.Reason;
import app.mapper.ReportReasons;

import dev.talladex.testsuite.core.proto.ReportsProto;

import java.util.ArrayList;

// Transformateur des raisons.
public final class ReasonsMapper<T, R> implements io.reactivex.functions.Function {
  public final AppResources resources;

  public ReasonsMapper(AppResources resources) {
    this.resources = resources;
  }

  // Construit un résultat à partir de la réponse.
  @Override
  public Object apply(Object o) {
    ReportsProto.Reasons reasons = (ReportsProto.Reasons) o;
    Iterable reasonsList = reasons.getReasonsList();
    // The list is presized to the proto list's size; 10 is used only when the argument isn't a
    // Collection.
    ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(reasonsList, 10));

    for (ReportsProto.Reason reason : (Iterable<ReportsProto.Reason>) reasonsList) {
      Context context = resources.context;
      long id = reason.getId();
      String key = reason.getKey();

      // Texte localisé si la clef est connue, sinon celui du proto.
      Integer resId = ReportReasons.reasonTitles.get(reason.getKey());
      String text;
      if (resId != null) {
        // A mapped resource id that doesn't exist makes getString throw
        // Resources.NotFoundException rather than fall back to the proto text.
        text = context.getString(resId.intValue());
        if (text == null) {
          text = reason.getReason();
        }
      } else {
        text = reason.getReason();
      }

      list.add(new Reason(id, key, text, false));
    }

    return app.mapper.Results.box(list);
  }
}
