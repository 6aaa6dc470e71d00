/*
 * Kotlin Function0 that returns the Iconics CommunityMaterial typeface object. The shared PRIMARY,
 * SECONDARY and TERTIARY instances differ only in kind, and each returns the same
 * CommunityMaterial.INSTANCE.
 */
package unnamed;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommunityMaterialProvider extends Lambda implements Function0<CommunityMaterial> {
   public static final CommunityMaterialProvider PRIMARY = new CommunityMaterialProvider(0);
   public static final CommunityMaterialProvider SECONDARY = new CommunityMaterialProvider(1);
   public static final CommunityMaterialProvider TERTIARY = new CommunityMaterialProvider(2);
   private final int kind;

   public CommunityMaterialProvider(int kind) {
      // Arity 0 matches the no-argument invoke of Function0.
      super(0);
      this.kind = kind;
   }

   @Override
   public final CommunityMaterial invoke() {
      switch(this.kind) {
      case 0:
         return CommunityMaterial.INSTANCE;
      case 1:
         return CommunityMaterial.INSTANCE;
      case 2:
         return CommunityMaterial.INSTANCE;
      default:
         // Any kind other than 0, 1 or 2 throws a NullPointerException.
         throw null;
      }
   }
}
