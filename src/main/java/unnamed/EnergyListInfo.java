/*
 * Holds one row of the energy detail list. The title is the map key, data is its value, types is
 * the period code 1 to 4, and flag marks the row selected.
 */
package unnamed;

/*
*能耗详情展示页使用的javaBean
*/
public class EnergyListInfo {

	private boolean flag;
	private String title;
	private String data;
	private int types;

	public void setTypes(int types) {
		this.types = types;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public boolean isFlag() {
		return flag;
	}

	public String getTitle() {
		return title;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getData() {
		return data;
	}
	
	public int getTypes() {
		return types;
	}

	@Override
	public String toString() {
		return "EnergyListInfo [flag=" + flag + ", title=" + title + ", data="
				+ data + ", types=" + types + "]";
	}
	
	
}
