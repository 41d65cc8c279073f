/*
 * A row holder caching the icon ImageView, stored as a recycled row's tag.
 */
package unnamed;

import android.widget.ImageView;

class IconHolder
{
  ImageView icon;
}
