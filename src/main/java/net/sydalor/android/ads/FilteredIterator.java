/*
 * A zzfwq that lazily yields the elements of source that are also in filter, in source's iteration
 * order. The view argument is not stored.
 */
package net.sydalor.android.ads;

import com.google.android.gms.internal.ads.zzfwq;

import java.util.Iterator;
import java.util.Set;

public final class FilteredIterator extends zzfwq {
   public final Set source;
   public final Set filter;
   public final Iterator iterator;

   public FilteredIterator(IntersectionView view, Set source, Set filter) {
      super();
      this.source = source;
      this.filter = filter;
      this.iterator = source.iterator();
   }

   public final Object zza() {
      while(true) {
         Iterator elements = this.iterator;
         if(!elements.hasNext()) {
            break;
         }

         Object element = elements.next();
         // filter is checked as each element is reached, so changes to filter during iteration
         // affect later results.
         if(this.filter.contains(element)) {
            return element;
         }
      }

      // Reached once source runs out; zzb is called and null is returned.
      this.zzb();
      return null;
   }
}
