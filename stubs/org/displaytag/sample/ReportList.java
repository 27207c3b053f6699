/*
 * Stand-in for the sample list of the displaytag examples (not served by any package registry):
 * a list of sample report rows, built from a few cities and projects, for the landing page table.
 */
package org.displaytag.sample;

import java.util.ArrayList;

public class ReportList extends ArrayList<ReportList.Row> {

	private static final long serialVersionUID = 1L;

	private static final String[] CITIES = { "Roma", "Torino", "Napoli" };

	private static final String[] PROJECTS = { "Audit", "Rollout", "Training", "Support" };

	/** Builds one row for each city and project. */
	public ReportList() {
		// Rows here are fixed, one per city and project, while the displaytag sample's are random.
		int task = 0;
		for (String city : CITIES) {
			for (String project : PROJECTS) {
				task++;
				add(new Row(city, project, "Task " + task, task * 1.5d, task % 5 + 1));
			}
		}
	}

	/** One row: a task of a project in a city, its amount and its count. */
	public static class Row {
		private final String city;
		private final String project;
		private final String task;
		private final double amount;
		private final int count;

		public Row(String city, String project, String task, double amount, int count) {
			this.city = city;
			this.project = project;
			this.task = task;
			this.amount = amount;
			this.count = count;
		}

		public String getCity() {
			return city;
		}

		public String getProject() {
			return project;
		}

		public String getTask() {
			return task;
		}

		public double getAmount() {
			return amount;
		}

		public int getCount() {
			return count;
		}
	}
}
