/*
 * Defines the fixed web filter category tree: 87 categories with distinct ids from 0 to 95, in
 * seven groups, built once when the class is initialised. Building it has side effects. Each
 * createCategory call sets the category's blocked flag in WebFilter from
 * WebFilterSettings2.isCategoryAllowed, and each createGroup call registers its categories' group
 * id with WebFilter. CategoryNames reads groups to fill its id-indexed cache of 100 entries, so
 * every category id must stay below 100. Group ids must stay below the ten statistics buckets in
 * WebFilterStatistics.
 */
package unnamed;

/**
 * Holds only static data; the tree is shared by every user of the class.
 */
public final class CategoryTree
{
	/**
	 * Array order is Security Risk (id 5), Potentially Liable (1), Adult/Mature Content (2),
	 * Bandwidth Consuming (4), General Interest - Business (7), General Interest - Personal (6),
	 * then Unrated (0). Ids 3, 8 and 9 are unused, so code indexing by group id must not assume
	 * the ids are contiguous or match array positions.
	 */
	public static final CategoryGroup[] groups;

	/**
	 * Runs once on class initialisation. The order of the calls inside is the order in which
	 * WebFilter receives each category's blocked state and group id.
	 */
	static
	{
		// Unrated is built first, since Java evaluates it before the array initializer, but it is
		// placed last in the array. Its single category 0 defaults to allowed.
		CategoryGroup g0 = CategoryFactory.createGroup(0, "Unrated", CategoryFactory.createCategory(0, "Unrated", true));

		// The third argument of each createCategory call is the default allow state. Every
		// category in Security Risk, Potentially Liable and Adult/Mature Content passes false, and
		// every one in the other groups passes true. For example, Phishing (61) passes false, and
		// its final state is whatever WebFilterSettings2.isCategoryAllowed(61, false) returns. New
		// categories need an id not already used here and below 100, or CategoryNames breaks.
		groups = new CategoryGroup[]
			{
				CategoryFactory.createGroup(5, "Security Risk",
				CategoryFactory.createCategory(26, "Malicious Websites", false),
				CategoryFactory.createCategory(61, "Phishing", false),
				CategoryFactory.createCategory(86, "Spam URLs", false),
				CategoryFactory.createCategory(88, "Dynamic DNS", false),
				CategoryFactory.createCategory(90, "Newly Observed Domain", false),
				CategoryFactory.createCategory(91, "Newly Registered Domain", false)),
				CategoryFactory.createGroup(1, "Potentially Liable",
				CategoryFactory.createCategory(83, "Child Abuse", false),
				CategoryFactory.createCategory(5, "Discrimination", false),
				CategoryFactory.createCategory(1, "Drug Abuse", false),
				CategoryFactory.createCategory(3, "Hacking", false),
				CategoryFactory.createCategory(4, "Illegal or Unethical", false),
				CategoryFactory.createCategory(62, "Plagiarism", false),
				CategoryFactory.createCategory(59, "Proxy Avoidance", false),
				CategoryFactory.createCategory(6, "Explicit Violence", false),
				CategoryFactory.createCategory(12, "Extremist Groups", false)),
				CategoryFactory.createGroup(2, "Adult/Mature Content",
				CategoryFactory.createCategory(2, "Alternative Beliefs", false),
				CategoryFactory.createCategory(7, "Abortion", false),
				CategoryFactory.createCategory(8, "Other Adult Materials", false),
				CategoryFactory.createCategory(9, "Advocacy Organizations", false),
				CategoryFactory.createCategory(11, "Gambling", false),
				CategoryFactory.createCategory(13, "Nudity and Risque", false), CategoryFactory.createCategory(14, "Pornography", false),
				CategoryFactory.createCategory(15, "Dating", false),
				CategoryFactory.createCategory(16, "Weapons (Sales)", false),
				CategoryFactory.createCategory(57, "Marijuana", false),
				CategoryFactory.createCategory(63, "Sex Education", false),
				CategoryFactory.createCategory(64, "Alcohol", false),
				CategoryFactory.createCategory(65, "Tobacco", false),
				CategoryFactory.createCategory(66, "Lingerie and Swimsuit", false),
				CategoryFactory.createCategory(67, "Sports Hunting and War Games", false)),
				CategoryFactory.createGroup(4, "Bandwidth Consuming",
				CategoryFactory.createCategory(19, "Freeware and Software Downloads", true),
				CategoryFactory.createCategory(24, "File Sharing and Storage", true),
				CategoryFactory.createCategory(25, "Streaming Media and Download", true),
				CategoryFactory.createCategory(72, "Peer-to-peer File Sharing", true),
				CategoryFactory.createCategory(75, "Internet Radio and TV", true),
				CategoryFactory.createCategory(76, "Internet Telephony", true)),
				CategoryFactory.createGroup(7, "General Interest - Business",
				CategoryFactory.createCategory(31, "Finance and Banking", true),
				CategoryFactory.createCategory(41, "Search Engines and Portals", true),
				CategoryFactory.createCategory(43, "General Organizations", true),
				CategoryFactory.createCategory(49, "Business", true),
				CategoryFactory.createCategory(50, "Information and Computer Security", true),
				CategoryFactory.createCategory(51, "Government and Legal Organizations", true),
				CategoryFactory.createCategory(52, "Information Technology", true),
				CategoryFactory.createCategory(53, "Armed Forces", true), CategoryFactory.createCategory(56, "Web Hosting", true),
				CategoryFactory.createCategory(81, "Secure Websites", true),
				CategoryFactory.createCategory(84, "Web-based Applications", true),
				CategoryFactory.createCategory(92, "Charitable Organizations", true),
				CategoryFactory.createCategory(93, "Remote Access", true),
				CategoryFactory.createCategory(94, "Web Analytics", true),
				CategoryFactory.createCategory(95, "Online Meeting", true)),
				CategoryFactory.createGroup(6, "General Interest - Personal",
				CategoryFactory.createCategory(17, "Advertising", true),
				CategoryFactory.createCategory(18, "Brokerage and Trading", true), CategoryFactory.createCategory(20, "Games", true),
				CategoryFactory.createCategory(23, "Web-based Email", true), CategoryFactory.createCategory(28, "Entertainment", true),
				CategoryFactory.createCategory(29, "Arts and Culture", true), CategoryFactory.createCategory(30, "Education", true),
				CategoryFactory.createCategory(33, "Health and Wellness", true), CategoryFactory.createCategory(34, "Job Search", true),
				CategoryFactory.createCategory(35, "Medicine", true), CategoryFactory.createCategory(36, "News and Media", true),
				CategoryFactory.createCategory(37, "Social Networking", true),
				CategoryFactory.createCategory(38, "Political Organizations", true),
				CategoryFactory.createCategory(39, "Reference", true), CategoryFactory.createCategory(40, "Global Religion", true),
				CategoryFactory.createCategory(42, "Shopping", true), CategoryFactory.createCategory(44, "Society and Lifestyles", true),
				CategoryFactory.createCategory(46, "Sports", true), CategoryFactory.createCategory(47, "Travel", true),
				CategoryFactory.createCategory(48, "Personal Vehicles", true), CategoryFactory.createCategory(54, "Dynamic Content", true),
				CategoryFactory.createCategory(55, "Meaningless Content", true), CategoryFactory.createCategory(58, "Folklore", true),
				CategoryFactory.createCategory(68, "Web Chat", true),
				CategoryFactory.createCategory(69, "Instant Messaging", true),
				CategoryFactory.createCategory(70, "Newsgroups and Message Boards", true),
				CategoryFactory.createCategory(71, "Digital Postcards", true),
				CategoryFactory.createCategory(77, "Child Education", true), CategoryFactory.createCategory(78, "Real Estate", true),
				CategoryFactory.createCategory(79, "Restaurant and Dining", true),
				CategoryFactory.createCategory(80, "Personal Websites and Blogs", true),
				CategoryFactory.createCategory(82, "Content Servers", true),
				CategoryFactory.createCategory(85, "Domain Parking", true),
				CategoryFactory.createCategory(87, "Personal Privacy", true),
				CategoryFactory.createCategory(89, "Auction", true)),
				g0
			};
	}
}
