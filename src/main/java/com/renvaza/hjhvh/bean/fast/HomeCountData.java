/*
 * Bundles an id, three int values (total, count, startup), a picture-list string, a report string,
 * a viewMore string and three lists of inner-class items: NavUrl icon and url pairs plus two lists
 * of MessageList entries. It is filled either through the ten-argument constructor or through
 * setters, and every list is stored and returned as the same reference, so changes made by a
 * caller show through the getters.
 */
package com.renvaza.hjhvh.bean.fast;

import java.util.List;

public class HomeCountData
{
	private long id;
	private int total;
	private int count;
	private int startup;
	private String picUrlList;
	private List<NavUrl> urlList;
	private List<MessageList> messageList;
	private List<MessageList> subList;
	/**
	 * Among the outer fields only viewMore starts as an empty string; the other strings and lists
	 * start null and the numbers start at 0 until set.
	 */
	private String viewMore="";
	private String report;

	public HomeCountData()
	{
	}

	/**
	 * Parameter order differs from field order: viewMore comes right after picUrlList and before
	 * the lists, so positional string arguments must follow this order or values land in the wrong
	 * field.
	 */
	public HomeCountData(long id, int total, int count, int startup,
			String picUrlList, String viewMore, List<NavUrl> urlList,
			List<MessageList> messageList, List<MessageList> subList,
			String report)
	{
		super();
		this.id = id;
		this.total = total;
		this.count = count;
		this.startup = startup;
		this.picUrlList = picUrlList;
		this.viewMore = viewMore;
		this.urlList = urlList;
		this.messageList = messageList;
		this.subList = subList;
		this.report = report;
	}

	public int getCount()
	{
		return count;
	}

	public long getId()
	{
		return id;
	}

	public List<MessageList> getMessageList()
	{
		return messageList;
	}

	public String getPicUrlList()
	{
		return picUrlList;
	}

	public String getReport()
	{
		return report;
	}

	public int getStartup()
	{
		return startup;
	}

	public List<MessageList> getSubList()
	{
		return subList;
	}

	public int getTotal()
	{
		return total;
	}

	public List<NavUrl> getUrlList()
	{
		return urlList;
	}

	public String getViewMore() {
		return viewMore;
	}

	public void setCount(int count)
	{
		this.count = count;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setMessageList(List<MessageList> messageList)
	{
		this.messageList = messageList;
	}

	public void setPicUrlList(String picUrlList)
	{
		this.picUrlList = picUrlList;
	}

	public void setReport(String report)
	{
		this.report = report;
	}

	public void setStartup(int startup)
	{
		this.startup = startup;
	}

	public void setSubList(List<MessageList> subList)
	{
		this.subList = subList;
	}

	public void setTotal(int total)
	{
		this.total = total;
	}

	public void setUrlList(List<NavUrl> urlList)
	{
		this.urlList = urlList;
	}

	public void setViewMore(String viewMore)
	{
		this.viewMore = viewMore;
	}

	/**
	 * A non-static inner class, so each instance needs an enclosing HomeCountData, created as in
	 * data.new MessageList().
	 */
	public class MessageList
	{
		/**
		 * pic alone has no initializer and stays null; the other text fields start as empty
		 * strings, so their getters return an empty string rather than null until set otherwise.
		 */
		private String pic;
		private String informationContent="";
		private String secondTitle="";
		private String title="" ;
		private String subject="";
		public String getInformationContent()
		{
			return informationContent;
		}
		public String getPic()
		{
			return pic;
		}
		public String getSecondTitle()
		{
			return secondTitle;
		}
		public String getSubject() {
			return subject;
		}
		public String getTitle()
		{
			return title;
		}
		public void setInformationContent(String informationContent)
		{
			this.informationContent = informationContent;
		}
		public void setPic(String pic)
		{
			this.pic = pic;
		}
		public void setSecondTitle(String secondTitle)
		{
			this.secondTitle = secondTitle;
		}
		public void setSubject(String subject) {
			this.subject = subject;
		}
		public void setTitle(String title)
		{
			this.title = title;
		}

	}

	/**
	 * Also a non-static inner class; its package-private icon and url fields start empty, so an
	 * entry whose values were never set yields empty strings rather than null.
	 */
	public class NavUrl
	{
		String icon ="";
		String url = "";
		public String getIcon()
		{
			return icon;
		}
		public String getUrl()
		{
			return url;
		}
		public void setIcon(String icon)
		{
			this.icon = icon;
		}
		public void setUrl(String url)
		{
			this.url = url;
		}

	}
}
