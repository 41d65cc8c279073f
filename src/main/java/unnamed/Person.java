/*
 * Serializable user profile holding an id, a login name, a password, a gateway code, a boolean
 * state and contact details. Each value is stored through a plain setter with no checks.
 */
package unnamed;

import java.io.Serializable;

public class Person implements Serializable
{

	/**
	 * id
	 */
	private int id;
	/**
	 * 用户名
	 */
	private String uname;
	/**
	 * 密码
	 */
	private String pwd;
	/**
	 * 网关代码
	 */
	private String gwCode;
	/**
	 * 状态
	 */
	private boolean state;
	/**
	 * 手机
	 */
	private String contact;
	/**
	 * 电话
	 */
	private String phone;
	/**
	 * 邮箱
	 */
	private String email;
	/**
	 * 地址
	 */
	private String addr;
	/**
	 * 微信
	 */
	private String wechat;
	
	public String getUname()
	{
		return uname;
	}
	/**
	 * id, contact, email, addr and wechat have setters only. gwCode has neither setter nor getter,
	 * so it stays null unless deserialized.
	 */
	public void setId(int id)
	{
		this.id = id;
	}
	public void setUname(String uname)
	{
		this.uname = uname;
	}
	public void setState(boolean state)
	{
		this.state = state;
	}
	public String getPwd()
	{
		return pwd;
	}
	public void setPwd(String pwd)
	{
		this.pwd = pwd;
	}
	public void setContact(String contact)
	{
		this.contact = contact;
	}
	public boolean isState()
	{
		return state;
	}
	public String getPhone()
	{
		return phone;
	}
	public void setPhone(String phone)
	{
		this.phone = phone;
	}
	public void setEmail(String email)
	{
		this.email = email;
	}
	public void setAddr(String addr)
	{
		this.addr = addr;
	}
	public void setWechat(String wechat)
	{
		this.wechat = wechat;
	}

	@Override
	public String toString()
	{
		// Lists every field in declaration order, pwd included, under snake_case labels such as
		// gw_code.
		return "Person [id=" + id + ", uname=" + uname + ", pwd=" + pwd + ", gw_code=" + gwCode + ", state=" + state
				+ ", contact=" + contact + ", phone=" + phone + ", email=" + email + ", addr=" + addr + ", wechat="
				+ wechat + "]";
	}
	
}
