/*
 * A row holder caching the label TextView, stored as a recycled row's tag.
 */
package unnamed;

import android.widget.TextView;

class TextListHolder
{
  TextView label;
}
