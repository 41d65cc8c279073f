/*
 * Serializable listing entry holding a shop id, a name, a price kept as text, and an image id.
 */
package unnamed;

import java.io.Serializable;

public class OnlineInfo implements Serializable
{
	/**
	 * 店铺id
	 */
	private int shopId;

	/**
	 * 名字
	 */
	private String name;

	/**
	 * 价格
	 */
	private String price;
	
	private int imgId;
	
	public String getName()
	{
		return name;
	}

	/**
	 * shopId can be set but has no getter, so it is read back only through toString.
	 */
	public void setShopId(int shopId)
	{
		this.shopId = shopId;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getPrice()
	{
		return price;
	}

	public void setImgId(int imgId)
	{
		this.imgId = imgId;
	}

	/**
	 * price is a String, so no numeric parsing or formatting happens here.
	 */
	public void setPrice(String price)
	{
		this.price = price;
	}

	public int getImgId()
	{
		return imgId;
	}

	@Override
	public String toString()
	{
		return "OnlineInfo [shop_id=" + shopId + ", name=" + name + ", price=" + price + ", imgId=" + imgId + "]";
	}
}
