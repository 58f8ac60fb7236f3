/*
 * Sets a length cap from the text being edited and then trims input to that cap. If the text
 * contains a letter, digit, one of the listed punctuation marks or a CJK ideograph, the cap is
 * maxLength. Otherwise the cap is fallbackLength and only input made wholly of those characters is
 * accepted.
 */
package app.commodity.view;

import android.text.InputFilter;
import android.text.Spanned;

import androidx.annotation.Nullable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 根据输入内容是否包含字母、数字或中文决定长度上限
 */

public class AlphaNumericLengthFilter implements InputFilter {
  private int maxLength;
  private int allowedLength;
  private int fallbackLength;
  private boolean matched;

  private Pattern pattern = Pattern.compile("[a-zA-Z|0-9|,|.|。|，|？|?|\u4E00-\u9FA5]+");
  private Matcher matcher;

  public AlphaNumericLengthFilter(int fallbackLength, int maxLength) {
    this.maxLength = maxLength;
    this.fallbackLength = fallbackLength;
  }

  @Nullable
  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

    // The cap is recomputed on each call until a match is found. Once matched is true,
    // allowedLength stays at maxLength for the life of the filter.
    if (!matched && dest.length() <= maxLength) {
      if (dest.length() >= maxLength) {
        matcher = pattern.matcher(dest.toString());
      } else {
        // Source is placed before dest whatever dstart is, and the result is cut to maxLength
        // characters before the search.
        String tempContent = source.toString() + dest.toString();
        if (tempContent.length() >= maxLength) {
          tempContent = tempContent.substring(0, maxLength);
        }
        matcher = pattern.matcher(tempContent);
      }
      matched = matcher.find();
      allowedLength = matched ? maxLength : fallbackLength;
    }

    // Under the fallback cap, inserted text that is not wholly made of pattern characters is
    // dropped.
    if (allowedLength == fallbackLength && !(matcher = pattern.matcher(source)).matches()) {
      return "";
    }

    // Example: cap 10 and a dest of 8 chars with nothing replaced leaves 2, so inserting "abcd"
    // keeps "ab".
    int allowedCount = allowedLength - (dest.length() - (dend - dstart));
    if (allowedCount <= 0) {
      return "";
    } else if (allowedCount >= (end - start)) {
      // keep original
      return null;
    } else {
      int keepCount = allowedCount + start;

      if (Character.isHighSurrogate(source.charAt(keepCount - 1))) {
        // đừng dừng lại một nửa ký tự
        --keepCount;
        if (keepCount == start) {
          return "";
        }
      }
      return source.subSequence(start, keepCount);
    }
  }
}
