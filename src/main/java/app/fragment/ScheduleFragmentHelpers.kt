package app.fragment
