package ruleexecutor

/** One node of a rule path; NodeSet prints its nodes joined by '/'. */
class Node
