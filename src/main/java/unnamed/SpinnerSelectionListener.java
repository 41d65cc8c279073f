package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps builder.selectedValue equal to the group id of the chosen row. position indexes
 * builder.items.
 */
class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener
{
    final SpinnerDialogBuilder builder;
    
    SpinnerSelectionListener(SpinnerDialogBuilder builder)
    {
        this.builder = builder;
    }
    
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        builder.selectedValue = ((Room)builder.items.get(position)).getGrpId();
    }
    
    public void onNothingSelected(AdapterView<?> parent)
    {
        
    }
    
}
