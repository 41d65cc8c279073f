/*
 * Backs an expandable list where each group is a GateWayInfo and its children are ApplyGwInfo
 * entries, kept in a parallel list of lists so that children.get(g) belongs to groups.get(g). Rows
 * wire their buttons to small listener objects. Those listeners post Handler messages to the
 * owner's handler, codes 1–3 for group actions and 4–6 for child actions, carrying the clicked
 * item as obj. The owner of the handler does the actual work.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smarthome.view.BadgeView;

import java.util.ArrayList;

public class GroupedListAdapter
  extends BaseExpandableListAdapter
{
  /**
   * Holds one ArrayList per group, in step with groups. Each accessor casts the element, so a
   * group index with no entry here throws.
   */
  private ArrayList children = new ArrayList();
  private Context context;
  private ArrayList groups = new ArrayList();
  /**
   * Package-visible so the listener classes can post to it.
   */
  Handler handler;
  
  public GroupedListAdapter(Context context, ArrayList groups, ArrayList children, Handler handler)
  {
    this.context = context;
    this.handler = handler;
    this.groups = groups;
    this.children = children;
  }
  
  /**
   * Keeps the first 2 × AppConfig.maxConnections characters and appends "..." when the text is
   * longer. For example, with a limit of 5, "Front gate hub" (14 characters) becomes "Front
   * gate...". A null text throws.
   */
  private String truncate(String text)
  {
    if (AppConfig.maxConnections * 2 < text.length()) {
      return text.substring(0, AppConfig.maxConnections * 2) + "...";
    }
    return text;
  }
  
  @Override
  public Object getChild(int groupPosition, int childPosition)
  {
    return ((ArrayList)this.children.get(groupPosition)).get(childPosition);
  }
  
  /**
   * Ids are plain positions, consistent with hasStableIds returning false.
   */
  @Override
  public long getChildId(int groupPosition, int childPosition)
  {
    return childPosition;
  }
  
  /**
   * Inflates a new row on every call rather than reusing convertView.
   */
  @Override
  public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
  {
    ApplyGwInfo info = (ApplyGwInfo)((ArrayList)this.children.get(groupPosition)).get(childPosition);
    View view = View.inflate(this.context, R.layout.apply_message_item, null);
    ImageView iconView = (ImageView)view.findViewById(R.id.apply_message_item_icon);
    TextView userNameText = (TextView)view.findViewById(R.id.apply_message_item_userName);
    TextView reasonText = (TextView)view.findViewById(R.id.apply_message_item_reason);
    Button deleteButton = (Button)view.findViewById(R.id.apply_message_item_delete);
    Button agreeButton = (Button)view.findViewById(R.id.apply_message_item_agree);
    Button refuseButton = (Button)view.findViewById(R.id.apply_message_item_refuse);
    LinearLayout actionLayout = (LinearLayout)view.findViewById(R.id.apply_message_item_layout);
    // Status 0 shows the agree/refuse layout and the reason and hides delete. Status 1 hides that
    // layout and shows delete. Any other status leaves the layout's own defaults and no reason
    // text.
    if (info.getApplyStatus() == 0)
    {
      iconView.setImageResource(R.drawable.apply_message_show0);
      actionLayout.setVisibility(0);
      deleteButton.setVisibility(4);
      reasonText.setVisibility(0);
      reasonText.setText(info.getApplyReason());
    }
    else if (1 == info.getApplyStatus())
    {
      iconView.setImageResource(R.drawable.apply_message_show1);
      actionLayout.setVisibility(4);
      deleteButton.setVisibility(0);
    }
    userNameText.setText(info.getApplyUserName());
    // All three buttons get listeners whatever the status; visibility alone decides which ones the
    // user sees.
    deleteButton.setOnClickListener(new ChildFirstActionListener(this, info));
    agreeButton.setOnClickListener(new ChildSecondActionListener(this, info));
    refuseButton.setOnClickListener(new ChildThirdActionListener(this, info));
    return view;
  }
  
  @Override
  public int getChildrenCount(int groupPosition)
  {
    return ((ArrayList)this.children.get(groupPosition)).size();
  }
  
  @Override
  public Object getGroup(int groupPosition)
  {
    return this.groups.get(groupPosition);
  }
  
  @Override
  public int getGroupCount()
  {
    return this.groups.size();
  }
  
  @Override
  public long getGroupId(int groupPosition)
  {
    return groupPosition;
  }
  
  @Override
  public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
  {
    GateWayInfo gateway = (GateWayInfo)this.groups.get(groupPosition);
    View view = View.inflate(this.context, R.layout.gateway_message_item, null);
    TextView userNameText = (TextView)view.findViewById(R.id.gateway_message_item_userName);
    TextView codeText = (TextView)view.findViewById(R.id.gateway_message_item_code);
    ImageView deleteView = (ImageView)view.findViewById(R.id.gateway_message_item_delete);
    ImageView gatewayInfoView = (ImageView)view.findViewById(R.id.gateway_message_item_gateway_info);
    ImageView memberInfoView = (ImageView)view.findViewById(R.id.gateway_message_item_member_info);
    ImageView showView = (ImageView)view.findViewById(R.id.gateway_message_item_show);
    // The unread badge shows the child count. It is created only when there is at least one child
    // and attaches to the gateway_message_item_unread view.
    int childrenCount = getChildrenCount(groupPosition);
    if (childrenCount > 0)
    {
      BadgeView badgeView = new BadgeView(this.context, (TextView)view.findViewById(R.id.gateway_message_item_unread));
      badgeView.setText(String.valueOf(childrenCount));
      badgeView.show();
    }
    // Only the gateway name is shortened; the id is shown in full after "ID:".
    userNameText.setText(truncate(gateway.getGwName()));
    codeText.setText("ID:" + gateway.getGwId());
    deleteView.setOnClickListener(new GroupFirstActionListener(this, gateway));
    gatewayInfoView.setOnClickListener(new GroupPositionListener(this, groupPosition, gateway));
    memberInfoView.setOnClickListener(new GroupThirdActionListener(this, gateway));
    // Picks the expand indicator's background from the current expansion state on each redraw.
    if (isExpanded) {
      showView.setBackgroundResource(R.drawable.prompt_show1);
    } else {
      showView.setBackgroundResource(R.drawable.prompt_show0);
    }
    return view;
  }
  
  @Override
  public boolean hasStableIds()
  {
    return false;
  }
  
  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition)
  {
    return false;
  }
}
