/*
 * Decodes a compact trie-shaped string into a map from suffix string to PublicSuffixType. Each
 * node's text is reversed and pushed on a deque, and the deque joined from newest to oldest with
 * nothing between labels forms the key, so a child's text comes before its parent's.
 */
package net.sydalor.android.publicsuffix;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Queues;
import com.google.thirdparty.publicsuffix.PublicSuffixType;

import java.util.Deque;

public abstract class PublicSuffixParser
{
  public static final Joiner JOINER = Joiner.on("");
  
  // Parses one trie node and its children; returns the number of characters consumed.
  public static int parseNode(Deque stack, String encoded, int start, ImmutableMap.Builder builder)
  {
    int length = encoded.length();
    char c = '\000';
    int end;
    for (end = start; end < length; end++)
    {
      c = encoded.charAt(end);
      // These five characters end a label; '&' ends it without adding an entry, while the others
      // add one typed by PublicSuffixType.fromCode.
      if ((c == '&') || (c == '?') || (c == '!') || (c == ':') || (c == ',')) {
        break;
      }
    }
    CharSequence sequence = encoded.subSequence(start, end);
    stack.push(new StringBuilder(sequence).reverse());
    if ((c == '!') || (c == '?') || (c == ':') || (c == ','))
    {
      String domain = JOINER.join(stack);
      if (domain.length() > 0) {
        builder.put(domain, PublicSuffixType.fromCode(c));
      }
    }
    end++;
    // '?' and ',' end a leaf, so children follow only '&', '!' or ':'. For "ba!c??": "ba" ends at
    // '!' and is stored as "ab", child "c" ends at '?' and is stored as "cab", and the second '?'
    // closes the child list, so all 6 characters are consumed.
    if ((c != '?') && (c != ','))
    {
      while (end < length)
      {
        end += parseNode(stack, encoded, end, builder);
        if ((encoded.charAt(end) == '?') || (encoded.charAt(end) == ','))
        {
          end++;
          break;
        }
      }
    }
    stack.pop();
    return end - start;
  }
  
  public static ImmutableMap parse(CharSequence... chunks)
  {
    String encoded = JOINER.join(chunks);
    ImmutableMap.Builder builder = ImmutableMap.builder();
    int position = 0;
    int length = encoded.length();
    while (position < length) {
      // Each top-level node starts with an empty deque, so its keys never carry labels from the
      // previous sibling.
      position += parseNode(Queues.newArrayDeque(), encoded, position, builder);
    }
    return builder.buildOrThrow();
  }
}
