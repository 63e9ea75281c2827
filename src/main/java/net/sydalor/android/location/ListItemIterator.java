/*
 * Two-way cursor over a zzex list that sits between elements. next reads at index and then
 * advances; previous steps back and then reads. This is the same order as java.util.ListIterator.
 */
package net.sydalor.android.location;

import com.google.android.gms.internal.location.zzer;
import com.google.android.gms.internal.location.zzex;
import com.google.android.gms.internal.location.zzfa;

import java.util.NoSuchElementException;

public final class ListItemIterator extends zzfa {
  public final int size;
  public final zzex list;
  public int index;
    
  /**
   * Size is read once here, so hasNext compares against the size at construction. index and size
   * are passed to zzer.zzd before index is stored.
   */
  public ListItemIterator(zzex list, int index) {
      this.size = list.size();
      zzer.zzd(index, this.size, "index");
      this.index = index;
      this.list = list;
  }
  
  @Override
  public final boolean hasNext() {
      return index < size;
  }

  @Override
  public final boolean hasPrevious() {
      return index > 0;
  }

  /**
   * Example with size 3 and a start index of 0: next returns items 0, 1 and 2, leaving index at 3,
   * so hasNext is false. A following previous returns item 2 and sets index back to 2.
   */
  @Override
  public final Object next() {
      if (!this.hasNext()) {
          throw new NoSuchElementException();
      }
      return this.getItem(this.index++);
  }

  @Override
  public final int nextIndex() {
      return this.index;
  }

  @Override
  public final Object previous() {
      if (!this.hasPrevious()) {
          throw new NoSuchElementException();
      }
      return this.getItem(--this.index);
  }

  @Override
  public final int previousIndex() {
      return this.index - 1;
  }

  public final Object getItem(int position) {
      return this.list.get(position);
  }
}
